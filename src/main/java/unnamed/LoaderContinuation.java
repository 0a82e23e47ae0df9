/*
 * Continuation for ItemClickListener.load: on resumption it stores the result in L$0, sets the top
 * bit of label and re-enters load with itself.
 */
package unnamed;

public final class LoaderContinuation extends ContinuationBase {
    public Object L$0;
    public int label;
    public final /* synthetic */ ItemClickListener this$0;

    public LoaderContinuation(ItemClickListener this$0, ContinuationBase completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
