/*
 * Holds the saved values and label of owner's execute between suspensions. invokeSuspend stores
 * the resumed value in result, sets the sign bit of label, and calls owner.execute again with this
 * continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends SuspendContinuationBase {
    public ConsentState holder;
    public Object third;
    public int label;
    public Object first;
    public Object second;
    public Object result;
    public CoroutineOwner state;
    public final SuspendBlock owner;

    public SuspendContinuation4(SuspendBlock owner, SuspendContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
