/*
 * Three-argument function reference whose behaviour depends on variant. Variant 0 builds a
 * DensityScale from the receiver's display density and font scale and calls ViewTracker.startDrag
 * with a ScaledAction. Every other variant runs the receiver ActionHolder's action through
 * ResultUtils.invokeSafely, passing arg2 either unchanged or unwrapped from a ResultWrapper.
 */
package unnamed;

import android.content.res.Resources;

public final class ViewDensityAdapter extends FunctionReferenceBase implements TriArgFunction {
    public final int variant;

    public ViewDensityAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int attrs = this.variant;

        CoroutineUnit coroutineUnit = CoroutineUnit.UNIT;
        switch (attrs) {
            case 0: {
                Boolean boolValue = null;

                // Variant 0 needs a null first argument; anything else goes to Errors.unsupported,
                // and if that returns, null is the result.
                if (arg1 == null) {
                    TimestampHolder timestampHolder = (TimestampHolder) arg2;

                    ActionFunction continuation = (ActionFunction) arg3;
                    long timestamp = timestampHolder.timestamp;
                    DensityHost host = (DensityHost) this.receiver;
                    Resources res = host.getContext().getResources();

                    // Density and font scale are read from the current Resources on each call, so
                    // configuration changes apply on the next call.
                    float density = res.getDisplayMetrics().density;

                    float scaledDensity = res.getConfiguration().fontScale;
                    DensityScale densityScale = new DensityScale(density, scaledDensity);
                    ScaledAction scaledAction = new ScaledAction(densityScale, timestamp, continuation);
                    ViewTracker viewTracker = ViewTracker.INSTANCE;
                    boolValue = viewTracker.startDrag(host, null, scaledAction);
                } else {
                    Errors.unsupported();
                }

                return boolValue;
            }
            case 1: {
                Throwable throwable = (Throwable) arg1;

                // Variant 1 ignores the throwable and hands arg2 to the action unchanged.
                Object result = arg2;

                Continuation4 continuation = (Continuation4) arg3;
                ActionHolder actionHolder = (ActionHolder) this.receiver;


                ActionFunction actHolder = actionHolder.action;
                ResultUtils.invokeSafely(actHolder, result, continuation);

                // Both action-running variants return the Unit value, not the action's outcome.
                return coroutineUnit;
            }
            default: {
                Throwable throwable2 = (Throwable) arg1;

                ResultWrapper resultWrapper = (ResultWrapper) arg2;

                Object result2 = resultWrapper.value;
                Continuation4 continuation2 = (Continuation4) arg3;

                ActionHolder actionHolder2 = (ActionHolder) this.receiver;


                ActionFunction actHolder2 = actionHolder2.action;
                Object taskResult = ResultWrapper.unwrap(result2);
                // getClass() throws NullPointerException if unwrap returned null, so the action
                // never runs with a null value.
                taskResult.getClass();

                ResultUtils.invokeSafely(actHolder2, taskResult, continuation2);

                return coroutineUnit;
            }
        }
    }
}
