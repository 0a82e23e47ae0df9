/*
 * Resumption state for CoroutineOwner.awaitInternal: each invokeSuspend stores the incoming
 * result, sets the top bit of resumeState while keeping its lower bits, and re-enters
 * awaitInternal with this same object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase
{
    public Object result;

    public final CoroutineOwner owner;
    public AwaitableResult second;
    public CoroutineOwner first;
    public Object savedResult;
    public int resumeState;

    public SuspendContinuation2(final CoroutineOwner owner, final ContinuationBase coroutineBody) {
        super(coroutineBody);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object savedResult) {
        this.savedResult = savedResult;
        this.resumeState |= Integer.MIN_VALUE;

        return CoroutineOwner.awaitInternal(this.owner, null, this);
    }
}
