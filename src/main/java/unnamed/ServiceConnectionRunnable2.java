/*
 * Runs one of two connection-manager updates, chosen by the kind value given at construction.
 */
package unnamed;

import android.util.Log;

public final class ServiceConnectionRunnable2 implements Runnable {
    public final int kind;
    public final ServiceConnectionManager connectionManager;

    public ServiceConnectionRunnable2(ServiceConnectionManager connectionManager, int kind) {
        this.kind = kind;
        this.connectionManager = connectionManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ServiceConnectionManager manager = this.connectionManager;
        // Kind 0 marks the manager as disconnected. Any other kind handles binder loss: it clears
        // the binder before notifying, so running it again with no binder does nothing.
        switch (kind) {
            case 0:
                manager.setConnected(false);
                return;
            default:
                if (manager.serviceBinder != null) {
                    manager.serviceBinder = null;
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in reportBinderDeath()");
                    manager.notifyOnDisconnected();
                    return;
                }
                return;
        }
    }
}
