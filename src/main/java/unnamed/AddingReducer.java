/*
 * Reduces numbers by adding a fixed operand to the running value and returning a new NumberValue
 * each time. addValues first falls back to a long zero when the incoming value is neither a long
 * nor a double. It then sums in long arithmetic when both sides are longs and in double arithmetic
 * otherwise, while merge keeps only the newer value.
 */
package unnamed;

public final class AddingReducer implements ReducerOp {
    /**
     * The amount added on each addValues call; it must hold a long or a double, or operandAsDouble
     * fails.
     */
    public NumberValue operand;

    @Override
    public NumberValue merge(NumberValue lastVal, NumberValue newVal) {
        return newVal;
    }

    @Override
    public NumberValue addValues(NumberValue initVal, ReduceContext context) {

        NumberValue numberValue;
        if (NumberValues.isLongValue(initVal) || NumberValues.isDoubleValue(initVal)) {
            numberValue = initVal;
        } else {
            // Not a number yet: start from zero
            NumberValueBuilder numberValueBuilder = NumberValue.newBuilder();
            numberValueBuilder.setLongValue(0);
            numberValue = (NumberValue) numberValueBuilder.buildValue();
        }

        // The long path is taken only when both sides are longs; mixing a long with a double takes
        // the double path, e.g. 3 + 0.5 gives 3.5.
        if (NumberValues.isLongValue(numberValue) && NumberValues.isLongValue(operand)) {
            long currVal = numberValue.getLongValue();
            long operandVal = NumberValues.isDoubleValue(operand) ?
                    (long) operand.getDoubleValue() : operand.getLongValue();

            long adderOutputVal = currVal + operandVal;
            // Saturate instead of wrapping around on overflow
            if (((currVal ^ adderOutputVal) & (operandVal ^ adderOutputVal)) < 0L) {
                // Overflow shows as a sum whose sign differs from both inputs; a non-negative
                // wrapped sum means two negatives overflowed, so it clamps to MIN_VALUE, while
                // Long.MAX_VALUE + 1 wraps negative and clamps to MAX_VALUE.
                adderOutputVal = adderOutputVal >= 0L ? Long.MIN_VALUE : Long.MAX_VALUE;
            }
            NumberValueBuilder numberValueBuilder = NumberValue.newBuilder();
            numberValueBuilder.setLongValue(adderOutputVal);
            return (NumberValue) numberValueBuilder.buildValue();
        } else {
            double currVal;
            if (NumberValues.isLongValue(numberValue)) {
                currVal = numberValue.getLongValue();
            } else {
                // Reached only on the double path; the starting value must then hold a double.
                Preconditions3.require(NumberValues.isDoubleValue(numberValue), "Expected NumberValue to be of type DoubleValue, but was ", initVal.getClass().getCanonicalName());
                currVal = numberValue.getDoubleValue();
            }
            double adderOutputVal = currVal + operandAsDouble();
            NumberValueBuilder numberValueBuilder = NumberValue.newBuilder();
            numberValueBuilder.setDoubleValue(adderOutputVal);
            return (NumberValue) numberValueBuilder.buildValue();
        }
    }

    /**
     * Widens a long operand to double; any other operand kind makes Preconditions3.fail report its
     * class.
     */
    public double operandAsDouble() {
        if (NumberValues.isDoubleValue(operand)) {
            return operand.getDoubleValue();
        } else if (NumberValues.isLongValue(operand)) {
            return (double) operand.getLongValue();
        } else {
            Preconditions3.fail("Expected 'operand' to be of Number type, but was " + operand.getClass().getCanonicalName());
            throw null;
        }
    }
}
