/*
 * A scoped coroutine that holds its caller's continuation and hands results back to it, either
 * through the intercepted, cancellable dispatch path or by resuming the continuation directly. It
 * also reports that continuation as its caller frame when it is one.
 */
package unnamed;

public class CoroutineResumer extends CoroutineBase implements StackFrame {
    public final Continuation3 callerContinuation;

    public CoroutineResumer(Continuation3 continuation, Continuation4 parentContext) {
        super(parentContext, true);
        this.callerContinuation = continuation;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public final StackFrame getCallerFrame() {
        Continuation3 continuation = this.callerContinuation;
        // Returns null when the caller's continuation does not implement StackFrame.
        if (continuation instanceof StackFrame) {
            return (StackFrame) continuation;
        }
        return null;
    }

    public void onCancelled() {
    }

    @Override
    public void resumeInCallerContext(Object obj) {
        // Wraps the value as a result and resumes the intercepted caller continuation, whereas
        // resumeDirect skips interception.
        ContinuationDispatcher.resumeCancellable(SaveDialogHelper.intercepted(this.callerContinuation), EmojiFontProvider.toResult(obj));
    }


    @Override
    public void resumeDirect(Object obj) {
        this.callerContinuation.resumeWith(EmojiFontProvider.toResult(obj));
    }
}
