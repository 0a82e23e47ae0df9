package unnamed;

import android.util.Log;

/**
 * Runnable that performs one step for a ServiceConnectionAdapter's manager: unbind, handle a
 * disconnect, or unbind and then try to rebind.
 */
public final class ServiceConnectionRunnable implements Runnable {

    public final int action;
    public final ServiceConnectionAdapter connection;

    public ServiceConnectionRunnable(ServiceConnectionAdapter connection, int i) {
        this.action = i;
        this.connection = connection;
    }

    @Override
    public final void run() {
        int i = this.action;
        ServiceConnectionAdapter serviceConnectionAdapter = this.connection;
        switch (i) {
            case 0:
                serviceConnectionAdapter.connectionManager.unbindService(true);
                return;
            case 1:
                ServiceConnectionManager manager = serviceConnectionAdapter.connectionManager;
                // The manager only releases, clears and notifies while a service is bound. That
                // way a repeated disconnect does not send a second notification.
                if (manager.boundService != null) {
                    manager.releaseService();
                    manager.boundService = null;
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                    manager.notifyOnDisconnected();
                }
                // Runs even when no service was bound, so the manager always ends up marked
                // unbound.
                manager.bound = false;
                return;
            default:
                ServiceConnectionManager rebindManager = serviceConnectionAdapter.connectionManager;
                // Unbinds first, so a rebind never stacks on an existing binding.
                rebindManager.unbindService(true);
                // Rebinding stops at 5 attempts. For example, with bindAttempts at 4 it rebinds,
                // and at 5 it logs and calls onBindAttemptsExceeded instead.
                if (rebindManager.bindAttempts >= 5) {
                    Log.w("ServiceConnMgrImpl", "Bind attempts exceeded, not rebinding.");
                    rebindManager.onBindAttemptsExceeded();
                } else {
                    // Level 4 is Log.INFO, so the attempt message is built only when info logging
                    // is enabled for this tag.
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "Rebinding to service, attempt " + rebindManager.bindAttempts);
                    }
                    rebindManager.bindService(null);
                }
        }
    }
}
