/*
 * Continuation for FloatOwner.process. Its fields keep state between suspensions, and
 * invokeSuspend stores the resumed result and calls process again with this continuation.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationBase {
    public Object savedValue;
    public int index;
    public FlowState flowState;
    public int count;
    public final FloatOwner owner;
    public Object result;
    public int label;

    public SuspendingContinuation3(FloatOwner floatOwner, ContinuationBase completion) {
        super(completion);
        this.owner = floatOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption, so process continues from the saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return FloatOwner.process(this.owner, null, null, this);
    }
}
