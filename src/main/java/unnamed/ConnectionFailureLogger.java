/*
 * Listener for failed Google API client connections that hands each ConnectionResult unchanged to
 * xq.a.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailureLogger implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        com.inmobi.media.xq.a(result);
    }
}
