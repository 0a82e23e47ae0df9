/*
 * Continuation frame for SuspendingLoader.load. It keeps the suspended call's locals and label. On
 * resume it stores the result, sets the sign bit of label, and re-enters load with itself.
 */
package unnamed;

public final class ResumeContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public Object result;
    public final SuspendingLoader mainDispatcher;
    public q11 frame;
    public BalanceCursor balanceCursor;
    public int label;
    
    public ResumeContinuation2(final SuspendingLoader mainDispatcher, final kotlin.coroutines.Continuation continuationImpl) {
        super(continuationImpl);
        this.mainDispatcher = mainDispatcher;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.mainDispatcher.load(this);
    }
}
