/*
 * Runs tasks on a single background thread, inline on the caller with a per-thread guard against
 * deep nesting, or by posting to a main handler. The mode is fixed at construction and decides
 * both what delegate holds and how execute reads it, so the type of delegate must match the mode.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executor whose mode picks the dispatch: 0 runs on a single thread, 1 runs inline up to a
 * per-thread nesting depth of 15, 2 posts to a handler.
 */
public final class DispatchingExecutor implements Executor {
    public static volatile DispatchingExecutor INSTANCE;
    public final int mode;
    public Object delegate;

    /**
     * Mode 1 needs a ThreadLocal depth counter in delegate, which this constructor sets.
     * Every other mode gets a single-thread executor.
     */
    public DispatchingExecutor(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.delegate = new ThreadLocal();
                return;
            default:
                this.delegate = Executors.newSingleThreadExecutor();
                return;
        }
    }

    public DispatchingExecutor(TaskRunner3 delegate) {
        this.mode = 2;
        this.delegate = delegate;
    }

    /**
     * Undoes one increment of the calling thread's depth. When the depth reaches zero the entry is
     * removed rather than stored as 0, so idle threads keep no value.
     */
    public void release() {
        ThreadLocal depthHolder = (ThreadLocal) this.delegate;
        Object object = depthHolder.get();
        if (object == null) object = 0;
        int depth = ((Integer) object) - 1;
        if (depth == 0) {
            depthHolder.remove();
        } else {
            depthHolder.set(depth);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((ExecutorService) this.delegate).execute(runnable);
                return;
            case 1:
                ThreadLocal depthHolder = (ThreadLocal) this.delegate;
                Object object = depthHolder.get();
                int depth = 0;
                if (object != null) {
                    depth = (Integer) object;
                }
                int newDepth = depth + 1;
                depthHolder.set(newDepth);
                try {
                    // For example, a task that calls execute from inside its own run on the same
                    // thread reaches depth 16 on its sixteenth nested call. That call is handed to
                    // the shared executor instead of growing the stack.
                    if (newDepth <= 15) {
                        runnable.run();
                    } else {
                        ExecutorProvider.instance.executor.execute(runnable);
                    }
                } finally {
                    // This runs even if the task throws, so the depth never stays raised.
                    release();
                }
                return;
            default:
                ((Handler) ((TaskRunner3) this.delegate).mainHandler).post(runnable);
                return;
        }
    }
}
