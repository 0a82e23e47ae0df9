/*
 * One suspend-lambda class carries three separate bodies, chosen by kind and each working on its
 * own target object. create builds a fresh instance with the same kind and target bound to a new
 * continuation. invoke uses that instance to run invokeSuspend, and invokeSuspend switches on kind
 * once more. Kind 0 reports a cancelled camera open, and kind 1 waits on the target's x.
 */
package unnamed;

import android.util.Log;

import ads_mobile_sdk.wm3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CameraOpenCoroutine extends SuspendLambda implements UnaryFunction {
    /**
     * 0 and 1 pick the first two branches, and any other value takes the default branch; create,
     * invoke and invokeSuspend all switch on it the same way.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Continuation3 create(Continuation3 continuation3) {
        switch (this.kind) {
            case 0:
                return new CameraOpenCoroutine((ConsentState) this.target, continuation3, 0);
            case 1:
                return new CameraOpenCoroutine((androidx.camera.camera2.pipe.compat.b) this.target, continuation3, 1);
            default:
                return new CameraOpenCoroutine((wm3) this.target, continuation3, 2);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes back whatever invokeSuspend returns, while kind 1 discards that
                // result and returns Unit.
                return ((CameraOpenCoroutine) create((Continuation3) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((CameraOpenCoroutine) create((Continuation3) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                new CameraOpenCoroutine((wm3) this.target, (Continuation3) obj, 2).invokeSuspend(Unit.INSTANCE);
                throw null;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // checked exceptions such as InterruptedException are rethrown unchanged
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (this.kind) {
                case 0:
                    // A resumed value that carries a failure is rethrown here, before any logging
                    // or state change.
                    ResultHelpers.throwOnFailure(obj);
                    Log.d("CXCP", "tryOpenCamera: Camera open cancelled");
                    ((ConsentState) this.target).value = null;
                    // The target's value is cleared before the result is built, and the result
                    // carries no camera object, only the error code.
                    return new CameraOpenResult(null, new CameraErrorCode(13), 1);
                case 1:
                    ResultHelpers.throwOnFailure(obj);
                    ((androidx.camera.camera2.pipe.compat.b) this.target).x.await();
                    return Unit.INSTANCE;
                default:
                    ResultHelpers.throwOnFailure(obj);
                    ((wm3) this.target).getClass();
                    throw null;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave invokeSuspend unwrapped
            // even though the method declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked generic cast to T makes the compiler treat the throw as unchecked. The
     * RuntimeException return type only lets callers write "throw rethrow(...)", because the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both fields are assigned before super(1, continuation3) runs. The arity 1 matches invoke's
     * single continuation argument.
     */
    public CameraOpenCoroutine(Object obj, Continuation3 continuation3, int i) {
        this.kind = i;
        this.target = obj;
        super(1, continuation3);
    }
}
