/*
 * Forwards table invalidations to a callback by way of an ObserverTask. onInvalidated ignores
 * which tables changed. It runs the task inline when the caller is already on the main thread, and
 * otherwise hands it to postToMainThread.
 */
package unnamed;

import android.os.Looper;

import java.util.Set;

public final class TableObserver extends InvalidationObserver {

    public final InvalidationCallback observer;

    public TableObserver(String[] tables, InvalidationCallback observer) {
        super(tables);
        this.observer = observer;
    }

    @Override
    public final void onInvalidated(Set tables) {
        MainThreadExecutor executor = MainThreadExecutor.getInstance();
        ObserverTask task = new ObserverTask(this.observer, 9);
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            task.run();
        } else {
            executor.postToMainThread(task);
        }
    }
}
