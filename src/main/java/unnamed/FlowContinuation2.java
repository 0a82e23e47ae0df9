/*
 * Continuation whose invokeSuspend stores the result in result2, sets the sign bit of label and
 * calls owner.resume again with itself, so the owner reads both values from this object.
 */
package unnamed;

public final class FlowContinuation2 extends ContinuationImpl {
    public final SuspendOwner owner;
    public Object result2;
    public int label;
    public Continuation continuation;

    public FlowContinuation2(SuspendOwner scope, ContinuationImpl cont) {
        super(cont);
        this.owner = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }

}
