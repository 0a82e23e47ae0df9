/*
 * Continuation used by SuspendingCall.call. invokeSuspend stores the resumed result, sets the sign
 * bit of label, and calls back into call with placeholder arguments and itself as the
 * continuation.
 */
package unnamed;

public final class SuspendInvoker extends ContinuationImpl {
    public final SuspendingCall owner;

    public SuspendInvoker(SuspendingCall owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public boolean isFirstCall;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, 0, null, 0, 0, 0, this);
    }
}
