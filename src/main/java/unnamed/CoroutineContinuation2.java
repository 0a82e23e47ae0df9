/*
 * Holds the saved state and resume point of a suspended call made through the owner. Resuming
 * stores the incoming result, flags the label and then re-enters the owner's execute with this
 * same object.
 */
package unnamed;

public final class CoroutineContinuation2 extends ContinuationImpl {
    public Object data;
    public Object result;
    public int label;
    public final CoroutineOwner2 owner;
    public CoroutineState state;
    public CoroutineContinuation2(final CoroutineOwner2 owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // high bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The owner reads result, label and the other fields from this object to pick up where it
        // suspended.
        return this.owner.execute(this);
    }
}
