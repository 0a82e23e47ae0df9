/*
 * Continuation that, on resume, stores the value in result, marks label, and calls host.process
 * with two null arguments and itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    public final ContinuationOwner host;
    public TargetRef target;
    public ActionFunction source;
    public String tag;
    public Object result;
    public int label;
    public ContinuationOwner owner;

    public SuspendingContinuation(ContinuationOwner e, ContinuationImpl vb) {
        super(vb);
        this.host = e;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits; for example, label
        // 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.host.process(null, null, this);
    }
}
