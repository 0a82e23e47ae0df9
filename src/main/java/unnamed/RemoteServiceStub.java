/*
 * A Binder base for RemoteService. Its asInterface returns null for a null binder, and returns the
 * local object when the binder is in this process and implements RemoteService. Otherwise it
 * returns a RemoteServiceProxy that wraps the binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder implements RemoteService {
    /**
     * Casts an IBinder object into a RemoteService interface,
     * generating a proxy if needed.
     */
    public static RemoteService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(RemoteService.DESCRIPTOR);
        if (iin != null && iin instanceof RemoteService) {
            return (RemoteService) iin;
        }
        RemoteServiceProxy proxy = new RemoteServiceProxy();
        proxy.remote = obj;
        return proxy;
    }
}
