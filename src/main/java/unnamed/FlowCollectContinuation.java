/*
 * Resumes a suspended value collection: invokeSuspend stores the resumed result, marks the frame
 * and re-enters the collector's emit with this same frame.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final ValueCollector collector;


    public FlowCollectContinuation(ValueCollector collector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
