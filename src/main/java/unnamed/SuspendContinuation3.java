/*
 * Holds the state of a suspended collectChannel call. invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls collectChannel again with this continuation as its last
 * argument.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public boolean started;
    public Object result;
    public ValueCollector request;
    public ChannelIteratorImpl handler;
    public TaskDispatcher dispatcher;
    public int label;

    public SuspendContinuation3(Continuation2 continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelFlowSupport.collectChannel(null, null, false, this);
    }
}
