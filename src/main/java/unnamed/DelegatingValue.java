/*
 * Presents a ResultStateHolder as a ready value: readiness comes from the holder's done flag and
 * the value from its state.
 */
package unnamed;

public final class DelegatingValue implements ReadyValue, MutableStateHolder {
    public final ResultStateHolder holder;

    public DelegatingValue(ResultStateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object getValue() {
        // Throws ClassCastException if the holder's state is not a ValueState.
        return ((ValueState) this.holder.state).getValue();
    }

    @Override
    public final boolean isReady() {
        return this.holder.done;
    }
}
