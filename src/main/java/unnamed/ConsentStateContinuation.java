/*
 * Continuation for ColorUtils.resolveConsent. On resumption it stores the incoming result, sets
 * the sign bit of label while keeping its lower bits, and calls resolveConsent again with itself.
 */
package unnamed;

public final class ConsentStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ConsentState stateHolder;
    public ConsentTask job;

    public ConsentStateContinuation(Continuation3 continuation3) {
        super(continuation3);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return ColorUtils.resolveConsent(null, this);
    }
}
