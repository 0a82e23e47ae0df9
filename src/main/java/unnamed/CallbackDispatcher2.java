/*
 * Holds an executor, a lock object, a closed flag and a listener list. The constructor fails fast
 * on a null executor through getClass() and keeps no reference to the close callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class CallbackDispatcher2 {
    public final Executor executor;
    public final Object lock;
    public boolean closed;
    public final ArrayList listeners;

    public CallbackDispatcher2(Executor executor, CloseCallback closeCallback) {
        executor.getClass();
        this.executor = executor;
        this.lock = new Object();
        this.listeners = new ArrayList();
    }
}
