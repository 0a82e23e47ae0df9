/*
 * Computes its value on the first getValue call and keeps it for later calls;
 * MiscHelper.NOT_INITIALIZED marks a value not yet computed. toString shows the value only once it
 * exists and never triggers the computation.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue2 implements LazyProvider, Serializable {
    public ValueSupplier initializer;
    public Object value;

    @Override
    public final Object getValue() {
        if (this.value == MiscHelper.NOT_INITIALIZED) {
            ValueSupplier valueSupplier = this.initializer;
            valueSupplier.getClass();
            this.value = valueSupplier.invoke();
            // Drops the supplier once it has been used, since later calls never need it.
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        if ((this.value != MiscHelper.NOT_INITIALIZED ? 1 : 0) != 0) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
