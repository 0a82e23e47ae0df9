package unnamed;

public final class ResumableSuspend extends vb2 {
    public CropSelection pendingOwner;
    public SearchHistoryCallback pendingState;
    public final SearchHistoryCallback flowSource;
    public int resumeLabel;
    public Object result;

    public ResumableSuspend(SearchHistoryCallback source, vb2 sourceContinuation) {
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
