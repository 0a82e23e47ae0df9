/*
 * Resumes a suspended ValueFlow.collect call: invokeSuspend stores the resumed result, raises the
 * label's sign bit and re-enters flow.collect with a null first argument and this continuation.
 */
package unnamed;

/**
 * Continuation of a suspended {@link ValueFlow#collect} call.
 */
public final class CollectContinuation extends AbstractContinuation {
    public Throwable exception;
    public ValueCollector parent;
    public ValueFlow collector;
    public long startTime;

    public final ValueFlow flow;

    public Object result;
    /**
     * Only changed here by invokeSuspend, which sets its sign bit before each re-entry.
     */
    public int label;

    public CollectContinuation(ValueFlow flow, SuspendContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags this call as a resumption
        label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
