package unnamed;

import android.net.ConnectivityManager;
import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;

import com.cv.docscanner.activity.SuccessActivity;

import kotlin.jvm.internal.Ref;

/**
 * What the success screen's banner effect (SuccessBannerLauncher) hands back: when the banner
 * leaves the screen, later load events are ignored, the lifecycle observer is removed and the
 * loader lets go of its listeners, ad view and activity, as BaseActivity.onDestroy does for its
 * banner.
 */
public final class BannerDisposer implements DisposableEffectResult {
    public final Ref.BooleanRef active;
    public final SuccessActivity activity;
    public final LifecycleObserver observer;
    public final AdBannerLoader loader;

    public BannerDisposer(Ref.BooleanRef active, SuccessActivity activity, LifecycleObserver observer, AdBannerLoader loader) {
        this.active = active;
        this.activity = activity;
        this.observer = observer;
        this.loader = loader;
    }

    @Override
    public void dispose() {
        active.element = false;
        activity.getLifecycle().removeObserver(observer);
        if (loader == null) {
            return;
        }
        View.OnLayoutChangeListener layoutChangeListener = loader.layoutChangeListener;
        if (layoutChangeListener != null) {
            loader.containerView.removeOnLayoutChangeListener(layoutChangeListener);
            loader.layoutChangeListener = null;
        }
        ConnectivityManager.NetworkCallback networkCallback = loader.networkCallback;
        if (networkCallback != null) {
            loader.networkCallback = null;
            loader.networkState = null;
            loader.connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        loader.adBannerLoadedListener = null;
        loader.releaseAdView();
        loader.activity = null;
    }
}
