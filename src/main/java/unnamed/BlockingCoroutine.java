/*
 * Starts a coroutine body when onStart runs. The constructor wraps the function in a continuation
 * whose receiver and completion are both this object, and onStart resumes that continuation with
 * Unit.
 */
package unnamed;

import kotlinx.coroutines.DispatchException;

public final class BlockingCoroutine extends CoroutineBase {

    public final Continuation3 continuation;

    public BlockingCoroutine(Continuation4 continuation4, CoroutineFunction coroutineFunction) {
        super(continuation4, false);
        this.continuation = ContinuationFactory.create(coroutineFunction, this, this);
    }

    @Override
    public final void onStart() {
        try {
            Continuation3 Var = this.continuation;
            try {
                DispatchUtils.resumeCancellable(ContinuationFactory.intercepted(Var), Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                Throwable th2 = th;
                // A start failure is reported twice: first as a failed result on this coroutine,
                // then rethrown to the caller. A DispatchException is replaced by the throwable it
                // holds before either step.
                if (th2 instanceof DispatchException) {
                    th2 = ((DispatchException) th2).a;
                }
                resumeWith(ResultUtils.failure(th2));
                throw th2;
            }
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
