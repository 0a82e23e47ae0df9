/*
 * Handles a failed banner ad load against the controller's current AdLoadState, which it reads and
 * updates. Results for another placement, or for a finished load, are ignored. A first-attempt
 * NETWORK_ERROR or NO_FILL may switch to a fallback placement instead. Otherwise the state is
 * reset, and a network error also registers a default-network callback so loading can retry when
 * connectivity returns.
 */
package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class NetworkRetryRunnable implements Runnable
{
	public final AdLoadController controller;
	public final BannerAdView placement;
	public final boolean fallback;
	public final LoadAdError error;
	public final String previousId;
	public final String currentId;
	public final Network network;
	
	public NetworkRetryRunnable(final AdLoadController controller, final BannerAdView placement, final boolean fallback, final LoadAdError error, final String previousId, final String currentId, final Network network) {
		this.controller = controller;
		this.placement = placement;
		this.fallback = fallback;
		this.error = error;
		this.previousId = previousId;
		this.currentId = currentId;
		this.network = network;
	}
	
	@Override
	public final void run() {
		final AdLoadState state = this.controller.state;
		// A result whose placement no longer matches the state's placement is stale and dropped.
		if (state.placement != this.placement) {
			return;
		}
		if (state.finished) {
			return;
		}
		final String placementId = state.placementId;
		final boolean fallback = this.fallback;
		final LoadAdError error = this.error;
		Log.d("DocScannerAds", "load_failed placement=" + placementId + " fallback=" + fallback + " code=" + error.getCode());
		final boolean b = error.getCode() == LoadAdError.ErrorCode.NETWORK_ERROR;
		// A fallback is tried only when this attempt was not itself a fallback, and only for
		// NETWORK_ERROR or NO_FILL.
		if (!fallback && (b || error.getCode() == LoadAdError.ErrorCode.NO_FILL)) {
			final String fallbackPlacement = AdLoadState.getFallbackPlacement(state.placementId, true);
			// The fallback id must be non-empty, must not be "DISABLED", and must differ from
			// previousId, so a placement never falls back to the one it came from.
			if (!TextUtils.isEmpty((CharSequence)fallbackPlacement) && !"DISABLED".equals(fallbackPlacement) && !fallbackPlacement.equals(this.previousId)) {
				final AdRequest nextRequest = state.getNextRequest(true);
				// A next request must also exist and the fallback must differ from currentId;
				// pending work is cancelled before the fallback loads.
				if (nextRequest != null && !fallbackPlacement.equals(this.currentId)) {
					state.cancelPending();
					state.loadPlacement(fallbackPlacement, fallbackPlacement, nextRequest, true);
					return;
				}
			}
		}
		state.reset();
		if (!b) {
			return;
		}
		final ConnectivityManager connectivityManager = state.connectivityManager;
		// No new callback is registered if one already is, if canRetryNetwork is false, or if
		// there is no ConnectivityManager.
		if (state.networkCallbackRegistered) {
			return;
		}
		if (!state.canRetryNetwork()) {
			return;
		}
		if (connectivityManager == null) {
			return;
		}
		Network network = this.network;
		// The stored network is cleared when there is no current network.
		if (state.getCurrentNetwork() == null) {
			network = null;
		}
		state.network = network;
		final Activity activity = state.activity;
		final AdNetworkCallback networkCallback = new AdNetworkCallback(state, activity);
		state.networkCallback = networkCallback;
		try {
			connectivityManager.registerDefaultNetworkCallback(networkCallback);
		}
		catch (final RuntimeException ex) {
			state.networkCallback = null;
			ErrorLogger.log(ex);
			return;
		}
		// The retry starts only after the callback has registered without error.
		state.startNetworkRetry();
	}
}
