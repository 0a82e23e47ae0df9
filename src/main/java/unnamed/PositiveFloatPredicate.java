/*
 * Suspend lambda of two arguments that reports whether a number, taken as a float, is greater than
 * zero, and never suspends.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PositiveFloatPredicate extends SuspendBlock implements CoroutineFunction {
    public float value;

    @Override
    public final Continuation3 create(Object obj, Continuation3 completion) {
        // Arity 2 matches invoke's two arguments, and a fresh instance holds the float so each
        // call keeps its own value.
        PositiveFloatPredicate continuation = new PositiveFloatPredicate(2, completion);
        continuation.value = ((Number) obj).floatValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float f = ((Number) obj).floatValue();
        Continuation3 completion = (Continuation3) obj2;
        return ((PositiveFloatPredicate) create(f, completion)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Strict comparison: 0.0F, -0.0F and NaN all give false, 1.5F gives true, and the result
        // is boxed as a Boolean.
        return this.value > 0.0F;
    }

    public PositiveFloatPredicate(int i, Continuation3 completion) {
        super(i, completion);
    }
}
