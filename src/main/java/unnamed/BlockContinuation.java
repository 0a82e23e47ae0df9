/*
 * Runs a two-argument suspend block once as a coroutine step, using label to track where each
 * resume should continue.
 */
package unnamed;

public final class BlockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final kotlin.jvm.functions.Function2 block;
    public final Object receiver;
    public int label;

    public BlockContinuation(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The first resume sets label to 1 and calls block with receiver and this continuation; if
        // the block suspends, the next resume enters case 1 and returns the value it resumed with,
        // and any later resume reaches the default error.
        switch(this.label) {
            case 0: {
                this.label = 1;
                ResultUtils.throwIfFailure(result);
                return this.block.invoke(this.receiver, this);
            }
            case 1: {
                this.label = 2;
                ResultUtils.throwIfFailure(result);
                return result;
            }
            default: {
                CoroutineErrors.illegalState("This coroutine had already completed");
                return null;
            }
        }
    }
}
