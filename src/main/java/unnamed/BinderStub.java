/*
 * Abstract Binder that also implements RemoteInterface and declares one constant, 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }
}
