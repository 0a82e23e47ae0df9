/*
 * Adapts one of four kinds of target to Executor, chosen by mode. Mode 0 posts to an Android
 * Handler, 1 passes the task and target to Context.a, and 2 posts to a MessagePoolHandler. Any
 * other mode wraps the task in a QueuedTask run on a QueuedExecutor's executor. A target that does
 * not match its mode throws ClassCastException.
 */
package unnamed;

import android.os.Handler;

import io.opentelemetry.context.Context;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int mode;
    public final Object target;

    public ExecutorAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Handler) obj).post(runnable);
                return;
            case 1:
                Context.a(runnable, (Executor) obj);
                return;
            case 2:
                ((MessagePoolHandler) obj).post(runnable);
                return;
            default:
                QueuedExecutor queuedExecutor = (QueuedExecutor) obj;
                queuedExecutor.executor.execute(new QueuedTask(1, queuedExecutor, runnable));
                return;
        }
    }
}
