/*
 * Three suspend lambdas of three arguments share this class, told apart by variant 0, 1 or any
 * other value. invoke casts the arguments for its variant, builds a fresh instance over the passed
 * continuation, runs that instance's body at once with Unit and returns Unit rather than
 * suspending.
 */
package unnamed;

// Empty suspend lambdas: every variant only rethrows a failed result and finishes with Unit.
public final class SuspendLambdaAdapter extends SuspendLambda implements TriArgFunction {
    public final int variant;

    public SuspendLambdaAdapter(int arity, Continuation3 completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object var1, Object var2, Object var3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) var1;
                // The casts are the only use of the scope and position; a wrong argument type
                // throws ClassCastException before the body runs.
                long position = ((FloatVector) var2).packedValue;
                Continuation3 completion = (Continuation3) var3;
                // A new instance is made on each call so that it carries its own completion; arity
                // is always 3.
                new SuspendLambdaAdapter(3, completion, 0).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) var1;
                ((Number) var2).floatValue();
                Continuation3 completion = (Continuation3) var3;
                new SuspendLambdaAdapter(3, completion, 1).invokeSuspend(unit);
                return unit;
            }
            default: {
                // The default variant expects a GestureScope where the other two take a
                // CoroutineScope.
                GestureScope scope = (GestureScope) var1;
                long position = ((FloatVector) var2).packedValue;
                Continuation3 completion = (Continuation3) var3;
                new SuspendLambdaAdapter(3, completion, 2).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object data) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // All three branches are the same, so variant does not change the outcome here.
        switch (variant) {
            case 0:
                ResultUtils.throwOnFailure(data);
                return unit;
            case 1:
                ResultUtils.throwOnFailure(data);
                return unit;
            default:
                ResultUtils.throwOnFailure(data);
                return unit;
        }
    }
}
