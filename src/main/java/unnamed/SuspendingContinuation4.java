/*
 * Continuation step that passes its result through ResultUtils.throwOnFailure and then returns
 * that same result.
 */
package unnamed;

public final class SuspendingContinuation4 extends BaseContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return result;
    }

    public SuspendingContinuation4(Continuation3 completion) {
        super(completion);
    }
}
