/*
 * Holds saved locals (I$0, J$0, L$0 to L$2) and a label for a suspended call to
 * CoroutineContinuation1.dispatch; on resume it stores the result, sets the label's sign bit and
 * calls dispatch again with null and zero arguments, passing itself as the continuation.
 */
package unnamed;

public final class CoroutineContinuation3 extends ContinuationImpl {
    public int I$0;
    public long J$0;
    public String L$0;
    public InvocationTarget L$1;
    public InvocationOptions L$2;
    public int label;
    public Object result;
    public final CoroutineContinuation1 this$0;

    public CoroutineContinuation3(CoroutineContinuation1 coroutineContinuation1, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = coroutineContinuation1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, 0, 0L, null, null, this);
    }
}
