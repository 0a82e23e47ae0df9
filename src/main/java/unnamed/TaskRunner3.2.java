/*
 * TaskRunner3 pairs a background executor with main-thread posting pieces. One constructor takes
 * all four parts. The ExecutorService constructor builds a main-looper Handler, a poster over this
 * object, and a dispatcher over the wrapped executor. The third keeps only the given executor and
 * leaves the other three null. execute2 casts the executor to ServiceExecutor, so any other
 * executor type makes it throw ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// library members of TaskRunner3 (androidx.work WorkManagerTaskExecutor and other merged SDK executors) that no app
// code reaches (nothing constructs a TaskRunner3); not compiled.
public final class TaskRunner3 {
    public TaskRunner3(Executor executor, ConnectionHandle dispatcher, SelectionManager mainPoster, ConnectionHandle mainHandler) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.mainPoster = mainPoster;
        this.mainHandler = mainHandler;
    }

    public TaskRunner3(ExecutorService executor) {
        mainHandler = new Handler(Looper.getMainLooper());
        mainPoster = new DispatchingExecutor(this);

        this.executor = new ServiceExecutor(executor, 0);
        dispatcher = DrawableLoader.create((Executor)this.executor);

    }

    public TaskRunner3(TaskExecutor sandboxExecutor) {
        dispatcher = null;
        mainHandler = null;
        mainPoster = null;
        executor = sandboxExecutor;
    }

    public void execute2(Runnable command) {
        ((ServiceExecutor) executor).execute(command);
    }
}
