/*
 * Continuation for SearchHistoryCallback.runSearch whose fields keep its locals across
 * suspensions. On resume, invokeSuspend stores the result and sets label's sign bit, keeping the
 * lower bits. It then re-enters runSearch with this continuation.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContinuationImpl
{
    public int label;
    public ContextElement contextElement;
    public String tag;
    public String[] parts;
    public int length;
    public int offset;
    public Object result;
    public final SearchHistoryCallback owner;
    
    public SuspendLambdaContinuation(final SearchHistoryCallback owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SearchHistoryCallback.runSearch(owner, null, 0, this);
    }
}
