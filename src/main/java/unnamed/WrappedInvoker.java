/*
 * A supplier that builds a new DeferredIntSpec on each invoke, from the stored int, a fixed 0.0f
 * and the wrapped supplier.
 */
package unnamed;

public final class WrappedInvoker implements ValueSupplier {
    public final int value;
    public final ValueSupplier supplier;

    public WrappedInvoker(int value, ValueSupplier supplier) {
        this.value = value;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return new DeferredIntSpec(this.value, 0.0f, this.supplier);
    }
}
