/*
 * Continuation that stores the resumed result, sets the sign bit of label, and passes itself back
 * to flow.execute, returning whatever that call returns.
 */
package unnamed;

public final class SuspendingCall2 extends ContinuationBase {

    public CoroutineOwner collector;
    public final CoroutineOwner flow;
    public Object result;
    public int label;

    public SuspendingCall2(CoroutineOwner flow, ContinuationBase completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return flow.execute(this);
    }
}
