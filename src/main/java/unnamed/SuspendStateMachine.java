/*
 * Continuation for a suspend call to SuspendOwner.awaitResult. On resume it stores the result,
 * sets the sign bit of suspendState, and calls awaitResult again with zero arguments and itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public final SuspendOwner owner;
    public int suspendState;
    public long startTime;
    public Object result;
    public long endTime;

    public SuspendStateMachine(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed with a result
        this.suspendState |= -Integer.MIN_VALUE;
        return this.owner.awaitResult(0L, 0L, this);
    }
}
