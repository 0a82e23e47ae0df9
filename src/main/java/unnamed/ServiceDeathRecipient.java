/*
 * Reacts to the death of a remote binder by removing that binder's entry from the owning
 * CustomTabsService's a field. The type field decides how connection is read. Type 0 treats it as
 * a TabsCallbackHolder and uses its callback. Any other value treats it as a SessionCallbackHolder
 * and uses its session. Both paths run the same cleanup while holding a lock on a.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsService;

import java.util.NoSuchElementException;

public final class ServiceDeathRecipient implements IBinder.DeathRecipient {
    public final int type;
    public final ServiceStub owner;
    public final Object connection;

    public ServiceDeathRecipient(ServiceStub serviceStub, Object connection, int i) {
        this.type = i;
        this.owner = serviceStub;
        this.connection = connection;
    }

    @Override
    public final void binderDied() {
        int i = this.type;
        IBinder iBinder = null;
        ServiceStub stub = this.owner;
        switch (i) {
            case 0:
                TabsCallbackHolder callbackHolder = (TabsCallbackHolder) this.connection;
                CustomTabsService customTabsService = stub.service;
                try {
                    // The lookup, unlink and removal run as one step with respect to other code
                    // that synchronizes on the same object.
                    synchronized (customTabsService.a) {
                        IInterface callback = callbackHolder.callback;
                        if (callback != null) {
                            iBinder = callback.asBinder();
                        }
                        if (iBinder != null) {
                            // Unlinks the recipient stored for this binder before dropping its
                            // entry. A null callback or binder leaves everything untouched.
                            iBinder.unlinkToDeath((IBinder.DeathRecipient) customTabsService.a.get(iBinder), 0);
                            customTabsService.a.remove(iBinder);
                        }
                    }
                    return;
                } catch (NoSuchElementException unused) {
                    return;
                }
            default:
                SessionCallbackHolder sessionHolder = (SessionCallbackHolder) this.connection;
                CustomTabsService customTabsService2 = stub.service;
                try {
                    synchronized (customTabsService2.a) {
                        IInterface session = sessionHolder.session;
                        if (session != null) {
                            iBinder = session.asBinder();
                        }
                        if (iBinder != null) {
                            iBinder.unlinkToDeath((IBinder.DeathRecipient) customTabsService2.a.get(iBinder), 0);
                            customTabsService2.a.remove(iBinder);
                        }
                    }
                    return;
                } catch (NoSuchElementException unused2) {
                    return;
                }
        }
    }
}
