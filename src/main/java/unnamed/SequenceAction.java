/*
 * Composes two actions so that invoke runs first and then second with the same argument and
 * returns Unit.
 */
package unnamed;

public final class SequenceAction implements ActionFunction {
    public final int variant;
    public final ActionFunction first;
    public final ActionFunction second;

    public SequenceAction(ActionFunction first, ActionFunction second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ActionFunction second = this.second;
        ActionFunction first = this.first;
        switch (variant) {
            case 0:
                // The result of first is discarded, and an exception thrown by first stops second
                // from running.
                first.invoke(argument);
                second.invoke(argument);
                return unit;
            default:
                first.invoke(argument);
                second.invoke(argument);
                return unit;
        }
    }
}
