/*
 * Continuation for the suspending SearchHistoryCallback.collect. It keeps the source, saved values
 * and a state label. On resumption it stores the result and calls collect again with itself, so
 * collect can continue from that label.
 */
package unnamed;

public final class ResumableSuspend extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CropSelection pendingOwner;
    public SearchHistoryCallback pendingState;
    public final SearchHistoryCallback flowSource;
    public int resumeLabel;
    public Object result;

    public ResumableSuspend(SearchHistoryCallback source, kotlin.coroutines.Continuation sourceContinuation) {
        super(sourceContinuation);
        this.flowSource = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.resumeLabel = resumeLabel | Integer.MIN_VALUE;
        return SearchHistoryCallback.collect(flowSource, this);
    }
}
