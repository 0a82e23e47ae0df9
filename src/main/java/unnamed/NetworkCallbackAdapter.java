/*
 * One ConnectivityManager.NetworkCallback serves several owners, and the int type fixed at
 * construction decides how each callback casts target and what it does. Types 0, 1, 4 and 5 report
 * availability or connection changes. Type 2 reports constraint results to a StateCallback, and
 * type 3 keeps a NetworkStatus current in a NetworkStatusTracker. Type 6 caches the latest network
 * and capabilities under the target's lock, type 7 timestamps events and launches work on the
 * monitor, and type 8 re-checks the connection type. For any type a callback does not handle, it
 * falls through to the platform's default behaviour.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.SystemClock;

import kotlin.time.DurationUnit;

import org.chromium.net.NetworkChangeNotifierAutoDetect;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public static final int DEFAULT_TYPE;
    /**
     * Its class must match what the type's branches cast to; a mismatch throws ClassCastException
     * on the first callback that handles that type.
     */
    public final Object target;
    public final int type;

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        // Types 2, 3 and 6 are not handled on availability and reach the default branch.
        switch (this.type) {
            case 0:
                ((NetworkStateOwner) this.target).networkListener.onNetworkChanged();
                return;
            case 1:
                ((OnFirstResumeAction) this.target).setConnected(true);
                return;
            case 4:
                SelectionManager.updateNetwork((SelectionManager) this.target, network, true);
                return;
            case 5:
                // Posting moves the state update onto that handler's thread instead of running it
                // on the callback thread; true marks the network as available.
                BitmapUtils2.getHandler().post(new StateUpdateRunnable(this, true, 1));
                return;
            case 7:
                ads_mobile_sdk.rc2 networkMonitor = (ads_mobile_sdk.rc2) this.target;
                // Uses elapsedRealtime, which is monotonic and keeps counting during deep sleep,
                // converted into a millisecond duration.
                long timestamp = DurationHelper.toDuration(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
                ads_mobile_sdk.f11.b(new ads_mobile_sdk.fc2(timestamp, network, 0));
                ads_mobile_sdk.sy3.a(networkMonitor.b, null, new ads_mobile_sdk.hw2(networkMonitor, timestamp, network, null), 3);
                return;
            case 8:
                NetworkChangeNotifierAutoDetect networkChangeNotifierAutoDetect = (NetworkChangeNotifierAutoDetect) this.target;
                // Changes are only reported while the notifier is registered; callbacks that
                // arrive otherwise are ignored.
                if (networkChangeNotifierAutoDetect.mRegistered) {
                    networkChangeNotifierAutoDetect.connectionTypeChanged();
                    return;
                }
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onBlockedStatusChanged(Network network, boolean z) {
        switch (this.type) {
            case 0:
                // Type 0 notifies only when blocking is lifted; a report that the network is now
                // blocked does nothing.
                if (!z) {
                    ((NetworkStateOwner) this.target).networkListener.onNetworkChanged();
                    return;
                }
                return;
            case 3:
                Network activeNetwork = ((NetworkStatusTracker) this.target).connectivityManager.getActiveNetwork();
                // Reports for a network that is not the active one are ignored, as are all reports
                // when there is no active network.
                if (activeNetwork == null || !network.equals(activeNetwork)) {
                    return;
                }
                SplitSupportStatus.get().debug(NetworkStates.TAG, "Network blocked status changed: " + z);
                NetworkStatusTracker tracker = (NetworkStatusTracker) this.target;
                Object cachedState = tracker.currentState;
                // Starts from the cached state, or reads a fresh one if nothing is cached yet.
                NetworkStatus state = (NetworkStatus) (cachedState == null ? tracker.readState() : cachedState);
                // This is a check-then-set under the lock, so repeated reports of the same value
                // stop here. Example: with blocked false, a report of true stores true and emits a
                // status; a second report of true returns without emitting.
                synchronized (tracker.lock) {
                    if (tracker.blocked == z) {
                        return;
                    }
                    tracker.blocked = z;
                }
                StateTracker observeReporting = tracker;
                // Copies the four other flags from the earlier state and replaces only the blocked
                // flag.
                observeReporting.setState(new NetworkStatus(state.isConnected, state.isValidated, state.isMetered, state.isNotRoaming, z));
                return;
            default:
                super.onBlockedStatusChanged(network, z);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.type) {
            case 2:
                SplitSupportStatus.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
                ((StateCallback) this.target).invoke(ConstraintsSatisfied.INSTANCE);
                return;
            case 3:
                SplitSupportStatus.get().debug(NetworkStates.TAG, "Network capabilities changed: " + networkCapabilities);
                NetworkStatusTracker tracker = (NetworkStatusTracker) this.target;
                // On API 28 and newer the status is derived from the capabilities passed in; older
                // versions query the connectivity manager instead. Both keep the tracker's current
                // blocked flag.
                tracker.setState(Build.VERSION.SDK_INT >= 28 ? NetworkStates.fromCapabilities(networkCapabilities, tracker.blocked) : NetworkStates.fromConnectivityManager(tracker.connectivityManager, tracker.blocked));
                return;
            case 6:
                // Locking on the target keeps d and c updated as a matching pair for anyone who
                // reads them under the same lock.
                synchronized ((ads_mobile_sdk.gd2) this.target) {
                    ((ads_mobile_sdk.gd2) this.target).d = network;
                    ((ads_mobile_sdk.gd2) this.target).c = networkCapabilities;
                }
                return;
            case 7:
                ads_mobile_sdk.rc2 networkMonitor = (ads_mobile_sdk.rc2) this.target;
                long timestamp = DurationHelper.toDuration(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
                ads_mobile_sdk.f11.b(new ads_mobile_sdk.hc2(timestamp, network, networkCapabilities));
                ads_mobile_sdk.sy3.a(networkMonitor.b, null, new TimedActionCoroutine(networkMonitor, timestamp, network, networkCapabilities, null), 3);
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        switch (this.type) {
            case 8:
                // Type 8 treats a link change as availability; its onAvailable branch does not use
                // the network argument, so null is passed.
                onAvailable(null);
                return;
            default:
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        switch (this.type) {
            case 1:
                ((OnFirstResumeAction) this.target).setConnected(false);
                return;
            case 2:
                SplitSupportStatus.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController onLost callback");
                ((StateCallback) this.target).invoke(new ConstraintsNotMet(7));
                return;
            case 3:
                SplitSupportStatus.get().debug(NetworkStates.TAG, "Network connection lost");
                ((NetworkStatusTracker) this.target).setState(new NetworkStatus(false, false, false, false, false));
                return;
            case 4:
                SelectionManager.updateNetwork((SelectionManager) this.target, network, false);
                return;
            case 5:
                BitmapUtils2.getHandler().post(new StateUpdateRunnable(this, false, 1));
                return;
            case 6:
                synchronized ((ads_mobile_sdk.gd2) this.target) {
                    // The cache is cleared only when the lost network is the one stored, so losing
                    // an older network leaves a newer entry in place.
                    if (network.equals(((ads_mobile_sdk.gd2) this.target).d)) {
                        ((ads_mobile_sdk.gd2) this.target).d = null;
                        ((ads_mobile_sdk.gd2) this.target).c = null;
                    }
                }
                return;
            case 7:
                ads_mobile_sdk.rc2 networkMonitor = (ads_mobile_sdk.rc2) this.target;
                long timestamp = DurationHelper.toDuration(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
                ads_mobile_sdk.f11.b(new ads_mobile_sdk.fc2(timestamp, network, 1));
                // Unlike the other type 7 events, this action is not given the network, only the
                // monitor and the timestamp.
                ads_mobile_sdk.sy3.a(networkMonitor.b, null, new SuspendAction(networkMonitor, timestamp, null, 4), 3);
                return;
            case 8:
                onAvailable(null);
                return;
            default:
                super.onLost(network);
                return;
        }
    }

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Generic constructor; the caller must pair the type with a target of the matching class.
     */
    public NetworkCallbackAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Fixes the type at 2, the branch that reports constraint results to a StateCallback.
     */
    public NetworkCallbackAdapter(StateCallback stateCallback) {
        this.type = 2;
        this.target = stateCallback;
    }
}
