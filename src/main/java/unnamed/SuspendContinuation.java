/*
 * Continuation for AwaitableResult.await. When resumed, it stores the result, marks the label, and
 * calls await again with 0L and itself, so the suspended call resumes from its saved label.
 */
package unnamed;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SavedLocal savedLocal;
    public final AwaitableResult $liveData;
    public Object result;
    public int resumeLabel;

    public SuspendContinuation(AwaitableResult owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.$liveData = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of the label flags a resumed call.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.$liveData.await(0L, this);
    }
}
