/*
 * Binder proxy that passes its binder, contract name and version code unchanged to
 * BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderStub extends BaseBinderProxy implements Labeled {


    public RemoteBinderStub(IBinder binder, String contract, int versionCode) {
        super(binder, contract, versionCode);
    }

}
