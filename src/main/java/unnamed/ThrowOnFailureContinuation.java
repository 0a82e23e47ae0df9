/*
 * Continuation step that throws if the incoming result holds a failure and otherwise returns that
 * result unchanged so the caller resumes with it.
 */
package unnamed;

public final class ThrowOnFailureContinuation extends SuspendContinuation
{

    @Override
    public final Object invokeSuspend(Object resultValue)
    {
        ResultUtils.throwOnFailure(resultValue);
        return resultValue;
    }

    public ThrowOnFailureContinuation(Continuation3 resultContinuation, Continuation4 uri)
    {
        super(resultContinuation, uri);
    }
}
