/*
 * Job that is always active and cannot be cancelled, shared as INSTANCE under the job context key.
 * Completion and child registrations return a no-op handle, so the handlers passed in are not run
 * by this class. start returns false. Joining, asking for the join clause or asking for a
 * cancellation exception all throw.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends ContextElement implements CoroutineJob {

    public static final NonCancellableJob INSTANCE = new NonCancellableJob(ContextKeys.JOB_KEY);

    public NonCancellableJob(ContextKey parent) {
        super(parent);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final NodeHolder getJoinClause() {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final CompletionHandle onCompletion(ContentFunction handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final CompletionHandle invokeOnCompletion(boolean eagerLoad, boolean invokeImmediately, CompletionCallback handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final ChildHandle attachChild(ChildJob job) {
        return NoOpHandle.INSTANCE;
    }

    /**
     * Returns false because there is nothing to start: the job is active from creation.
     */
    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final Object join(ResumeCallback continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
