/*
 * Wraps possibly null NetworkCapabilities so that transport checks need no null check at the call
 * site.
 */
package unnamed;

import android.net.NetworkCapabilities;

public final class NetworkCapabilitiesWrapper {
    public final NetworkCapabilities capabilities;

    public NetworkCapabilitiesWrapper(NetworkCapabilities networkCapabilities) {
        this.capabilities = networkCapabilities;
    }

    // Without capabilities every transport is assumed to be available
    public final boolean hasTransport(int i) {
        NetworkCapabilities networkCapabilities = this.capabilities;
        return networkCapabilities == null || networkCapabilities.hasTransport(i);
    }
}
