/*
 * Holds subscriber callbacks as queued runnables until ready becomes true, then hands later calls
 * straight to the delegate. onError, onNext and onComplete first read the volatile ready flag and
 * call the delegate directly when it is set. Otherwise they wrap the call in a runnable and pass
 * it to enqueueOrRun. onSubscribe always goes through enqueueOrRun. The pending list is guarded by
 * the object's monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DeferredSubject extends ImageSettings {
    public final ImageSettings delegate;
    public List pending = new ArrayList<>();
    public volatile boolean ready;

    public DeferredSubject(ImageSettings delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSubscribe(StreamHandle subscription, MediaItemInfo feature) {
        enqueueOrRun(new CallbackRunnable(this, subscription, feature,3));
    }

    @Override
    public final void onError(MediaItemInfo feature) {
        // Reading the volatile flag here lets the call skip the lock once ready is true.
        if (ready) {
            delegate.onError(feature);
            return;
        }
        enqueueOrRun(new DispatchRunnable5(this, feature, false, 20));
    }

    @Override
    public final void onNext(Object feature) {
        if (ready) {
            delegate.onNext(feature);
            return;
        }
        enqueueOrRun(new DispatchRunnable5(this, feature, false, 21));
    }

    @Override
    public final void onComplete() {
        if (ready) {
            delegate.onComplete();
            return;
        }
        enqueueOrRun(new IndexedRunnable(this, 21));
    }

    /**
     * Checks ready under the lock, so a task is either appended to pending or run, never both.
     * Once ready is true, the task runs on the calling thread outside the lock, so the delegate's
     * callback does not hold this monitor.
     */
    public final void enqueueOrRun(Runnable task) {
        synchronized (this) {
            if (!ready) {
                pending.add(task);
                return;
            }
        }
        task.run();
    }
}
