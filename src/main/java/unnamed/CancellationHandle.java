/*
 * Cancels a pending callback and an Android CancellationSignal at most once, and later calls
 * return at once. Both are read under the lock and run outside it, with running true meanwhile.
 * running is then cleared in a finally block and waiters on this object are woken by notifyAll,
 * even when a callback throws.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationHandle {
    public boolean cancelled;
    public boolean running;

    public Object pendingTask;
    public Object cancellationSignal;

    public void cancel() {
        MultiCallback callback;
        CancellationSignal cancellationSignal;
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.running = true;
            callback = (MultiCallback) this.pendingTask;
            cancellationSignal = (CancellationSignal) this.cancellationSignal;
        }
        try {
            if (callback != null) {
                Runnable target = (Runnable) callback.target;
                CancelableTask holder = (CancelableTask) callback.holder;
                Runnable extra = (Runnable) callback.extra;
                // With no target the holder is cancelled and extra runs; otherwise only target
                // runs.
                if (target == null) {
                    holder.cancel();
                    extra.run();
                } else {
                    target.run();
                }
            }
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
            }
        } finally {
            synchronized (this) {
                this.running = false;
                notifyAll();
            }
        }
    }

}
