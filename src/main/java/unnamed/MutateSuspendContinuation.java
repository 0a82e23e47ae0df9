package unnamed;

import androidx.compose.foundation.MutatePriority;

/**
 * Stores the state of a suspended call into ProgressiveTask. It keeps the resumed result, the
 * label that records the resume point, and the owner, priority and lambda that must survive
 * suspension.
 */
public final class MutateSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProgressiveTask mutex;
    public ProgressiveTask owner;
    public MutatePriority mutatePriority;
    public SuspendLambda cancellable;

    public MutateSuspendContinuation(ProgressiveTask mutex, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.mutex = mutex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result has to be stored before re-entry, because the resumed call reads it from this
        // object.
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters ProgressiveTask.t with this object as its continuation. The nulls are
        // placeholders because the real arguments are read back from the saved fields.
        return ProgressiveTask.t(this.mutex, null, null, this);
    }
}
