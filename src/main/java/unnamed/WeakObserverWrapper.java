/*
 * Registers for the wrapped observer's tables but holds the observer only through a WeakReference,
 * forwarding each invalidation while the observer is alive. Once it has been collected, the next
 * invalidation removes this wrapper from the tracker instead.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class WeakObserverWrapper extends InvalidationObserver {
    public final TableInvalidationTracker tracker;
    public final WeakReference delegateRef;

    public WeakObserverWrapper(TableInvalidationTracker tracker, TableObserver observer) {
        super(observer.tables);
        this.tracker = tracker;
        this.delegateRef = new WeakReference<>(observer);
    }

    @Override
    public final void onInvalidated(Set set) {
        InvalidationObserver delegate = (InvalidationObserver) this.delegateRef.get();
        if (delegate != null) {
            delegate.onInvalidated(set);
            return;
        }
        TableInvalidationTracker tracker = this.tracker;
        ObserverEntry entry = null;
        ReentrantLock lock = tracker.lock;
        lock.lock();
        try {
            // Removal happens under the tracker's lock; the table counters are updated afterwards,
            // outside the lock, and only if this wrapper was still registered, and a true result
            // launches a TrackerSyncTask.
            entry = (ObserverEntry) tracker.observers.remove(this);
        } finally {
            lock.unlock();
        }
        if (entry != null) {
            ObservedTableStates tableStates = tracker.tableStates;
            int[] tableIds = entry.tableIds;
            TableCounter counter = (TableCounter) tableStates.counter;
            if (counter.onRemoved(tableIds)) {
                TaskRunner.launch(new TrackerSyncTask(tracker, null, 1));
            }
        }
    }
}
