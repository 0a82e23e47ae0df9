/*
 * Holds shared executors as static fields, built once at class initialisation: the Play services
 * main-thread executor, a SerialExecutor made with 2, and a SemaphoreHolder dispatcher.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public abstract class AsyncExecutors {
    public static final Executor mainThreadExecutor = TaskExecutors.MAIN_THREAD;
    public static final SerialExecutor serialExecutor = new SerialExecutor(2);
    public static final SemaphoreHolder dispatcher;

    static {
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        dispatcher = new SemaphoreHolder();
    }
}
