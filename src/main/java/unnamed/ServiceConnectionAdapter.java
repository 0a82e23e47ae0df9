/*
 * Forwards the four ServiceConnection callbacks to the ConnectionManager by posting one task per
 * callback. Each first logs at INFO level under "ServiceConnMgrImpl" if enabled. It then posts a
 * ConnectionEvent coded 0 for a null binding, 1 for a disconnect or 2 for a dead binding. A
 * successful connection posts a DispatchTask3 carrying the IBinder instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public final class ServiceConnectionAdapter implements ServiceConnection {
    public final ConnectionManager connectionManager;

    public ServiceConnectionAdapter(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public final void onBindingDied(ComponentName name) {

        // Level 4 is Log.INFO; the check skips building the message when that level is off for
        // this tag.
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            String str = String.valueOf(name);

            Log.i("ServiceConnMgrImpl", "onBindingDied: ".concat(str));
        }
        // The integer code is the only thing that tells the three ConnectionEvent cases apart.
        ConnectionEvent task = new ConnectionEvent(this, 2);
        connectionManager.post(task);
    }

    @Override
    public final void onNullBinding(ComponentName name) {

        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            String str = String.valueOf(name);

            Log.i("ServiceConnMgrImpl", "onNullBinding: ".concat(str));
        }
        ConnectionEvent task = new ConnectionEvent(this, 0);
        connectionManager.post(task);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {

        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            String str = String.valueOf(name);

            Log.i("ServiceConnMgrImpl", "onServiceConnected: ".concat(str));
        }
        // Unlike the other callbacks, this task also carries the binder.
        DispatchTask3 task = new DispatchTask3(21, this, iBinder);
        connectionManager.post(task);

    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            String valueOf = String.valueOf(componentName);
            StringBuilder sb2 = new StringBuilder("onServiceDisconnected: ");
            sb2.append(valueOf);
            Log.i("ServiceConnMgrImpl", sb2.toString());
        }
        ConnectionEvent task = new ConnectionEvent(this, 1);
        connectionManager.post(task);
    }
}
