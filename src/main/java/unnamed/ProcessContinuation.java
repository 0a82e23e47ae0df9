/*
 * Saves the state of ItemProcessor.process across a suspension: the item list, the index, the
 * count, the current step and the result. On resumption it passes itself back into process.
 */
package unnamed;

import java.util.List;

public final class ProcessContinuation extends ContinuationBase {

    public final ItemProcessor owner;
    public ProcessStep state;
    public Object result;
    public int index;
    public int count;
    public int label;
    public List items;

    public ProcessContinuation(ItemProcessor owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, leaving its lower bits unchanged, before re-entering
        // owner.process with this continuation and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
