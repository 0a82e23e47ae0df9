package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background job and its outcome: it completes once, with a result, an error or as cancelled.
 * call() runs a Callable on an executor; continueWith() runs a ValueMapper on an executor once
 * this task has completed (whatever the outcome) and gives a new task holding what the mapper
 * returned or threw.
 */
public class TaskResult<T> {

    /** Runs jobs on background threads. */
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    /** Runs jobs on the main (UI) thread. */
    public static final Executor UI_THREAD_EXECUTOR = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private final Object lock = new Object();
    private boolean completed;
    private boolean cancelled;
    private T result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<>();

    /** Runs the callable on the executor. */
    public static <T> TaskResult<T> call(Executor executor, Callable<T> callable) {
        TaskResult<T> task = new TaskResult<>();
        try {
            executor.execute(() -> {
                try {
                    task.trySetResult(callable.call());
                } catch (Exception e) {
                    task.trySetError(e);
                }
            });
        } catch (Exception e) {
            task.trySetError(e);
        }
        return task;
    }

    /** Runs the callable at once on the calling thread. */
    public static <T> TaskResult<T> call(Callable<T> callable) {
        return call(Runnable::run, callable);
    }

    public static TaskResult<Void> runInBackground(Runnable runnable) {
        return call(BACKGROUND_EXECUTOR, () -> {
            runnable.run();
            return null;
        });
    }

    /** Runs the mapper on the executor after this task completes; the new task holds its outcome. */
    public TaskResult<Object> continueWith(ValueMapper mapper, Executor executor) {
        TaskResult<Object> next = new TaskResult<>();
        Runnable step = () -> {
            try {
                executor.execute(() -> {
                    try {
                        next.trySetResult(mapper.map(this));
                    } catch (Exception e) {
                        next.trySetError(e);
                    }
                });
            } catch (Exception e) {
                next.trySetError(e);
            }
        };
        synchronized (lock) {
            if (!completed) {
                continuations.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }

    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    /** Completed with a result: neither faulted nor cancelled. */
    public boolean isSuccessful() {
        synchronized (lock) {
            return completed && error == null && !cancelled;
        }
    }

    /** Completes the task with the result; false if it had already completed. */
    public boolean trySetResult(T value) {
        return complete(value, null, false);
    }

    public boolean trySetError(Exception e) {
        return complete(null, e, false);
    }

    public boolean trySetCanceled() {
        return complete(null, null, true);
    }

    private boolean complete(T value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            result = value;
            error = e;
            cancelled = cancel;
            toRun = continuations;
            continuations = null;
            lock.notifyAll();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }
}
