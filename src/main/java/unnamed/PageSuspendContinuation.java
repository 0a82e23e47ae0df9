/*
 * Resumes PageLoader.loadPages: invokeSuspend stores the incoming result, sets the top bit of
 * label, and calls loadPages again with null arguments and this object as its continuation.
 * pageList and pageFlow are fields for loadPages to use.
 */
package unnamed;

public final class PageSuspendContinuation extends ContinuationImpl {
    public PageList pageList;
    public CaptureParams pageFlow;
    public Object result;
    public int label;
    public final PageLoader owner;

    public PageSuspendContinuation(PageLoader owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PageLoader.loadPages(this.owner, null, null, this);
    }
}
