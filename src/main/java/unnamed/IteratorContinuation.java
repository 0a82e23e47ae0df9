/*
 * A continuation used by FlowEmitter.emit: invokeSuspend stores the resumed value, sets the sign
 * bit of label, and calls emit again with itself.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationBase {
    public Iterator L$0;
    public int label;
    public Object result;

    public IteratorContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowEmitter.emit(null, this);
    }
}
