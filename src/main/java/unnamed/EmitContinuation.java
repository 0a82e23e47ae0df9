/*
 * Continuation for a suspended emit on the held collector: when resumed it stores the result, sets
 * the sign bit of label and calls emit again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final kotlinx.coroutines.flow.FlowCollector collector;
    public int label;
    public Object result;

    public EmitContinuation(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
