/*
 * Float function whose behaviour is set by the constructor used. Mode 0 passes the input to an
 * InputSource's delta callback and records the sign of the consumed amount in two state holders; a
 * NaN input skips the callback and returns 0. Mode 1 simply delegates to another FloatFunction.
 */
package unnamed;

public final class SignFunctionAdapter implements FloatFunction {
    public final Object delegate;
    public final int mode;

    @Override
    public final float apply(float f) {
        switch (this.mode) {
            case 0:
                InputSource inputSource = (InputSource) this.delegate;
                boolean isNaN = Float.isNaN(f);
                float consumed = 0.0f;
                if (!isNaN) {
                    consumed = ((Number) ((DeltaFunction) inputSource.onDelta).invoke(f)).floatValue();
                    MutableValueState forwardState = (MutableValueState) inputSource.lastForwardState;
                    // Both flags are written on every non-NaN call, so a zero result sets forward
                    // and backward both to false.
                    Boolean forward = consumed > 0.0f;
                    ((SnapshotValueState) forwardState).setValue(forward);
                    MutableValueState backwardState = (MutableValueState) inputSource.lastBackwardState;
                    Boolean backward = consumed < 0.0f;
                    ((SnapshotValueState) backwardState).setValue(backward);
                }
                return consumed;
            default:
                return ((FloatFunction) this.delegate).apply(f);
        }
    }

    public SignFunctionAdapter(InputSource inputSource) {
        this.mode = 0;
        this.delegate = inputSource;
    }

    public SignFunctionAdapter(FloatFunction floatFunction, ProgressiveTask progressiveTask) {
        this.mode = 1;
        this.delegate = floatFunction;
    }
}
