/*
 * Converts Android telephony display-info changes into a single network-type value pushed to a
 * NetworkTypeObserver. Override types 3, 4 and 5 report 10 and every other override type reports
 * 5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyCallback$DisplayInfoListener;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoChangeCallback extends TelephonyCallback implements TelephonyCallback$DisplayInfoListener {
    public final NetworkTypeObserver listener;

    public DisplayInfoChangeCallback(NetworkTypeObserver listener) {
        this.listener = listener;
    }

    @Override // android.telephony.TelephonyCallback.DisplayInfoListener
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int networkType;
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        // For example, override type 4 sets the flag to 1 and reports 10, while override type 0
        // leaves it at 0 and reports 5.
        if (overrideNetworkType != 3 && overrideNetworkType != 4 && overrideNetworkType != 5) {
            networkType = 0;
        } else {
            networkType = 1;
        }
        this.listener.updateNetworkType(networkType != 0 ? 10 : 5);
    }
}
