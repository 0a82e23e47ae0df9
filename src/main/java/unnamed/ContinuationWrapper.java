/*
 * Resumption object for StateCollector.emitStartOnce: it stores the value it is resumed with, sets
 * the sign bit of label, and calls emitStartOnce again with itself.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public final StateCollector this$0;
    public int label;

    public ContinuationWrapper(StateCollector stateCollector, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emitStartOnce(0, this);
    }
}
