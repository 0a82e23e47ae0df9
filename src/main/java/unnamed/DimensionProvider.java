/*
 * Supplies one dimension of a DimensionHolder as a boxed Float, reading it fresh on each invoke.
 */
package unnamed;

public final class DimensionProvider implements ValueSupplier {
    public final int selector;
    public final DimensionHolder host;

    public DimensionProvider(DimensionHolder dimensionHolder, int selector) {
        this.selector = selector;
        this.host = dimensionHolder;
    }

    @Override
    public final Object invoke() {
        // A nonzero selector picks height and zero picks width, so selector 1 returns the height
        // and 0 returns the width.
        return Float.valueOf(this.selector != 0 ? this.host.dimensions.height.getValue() : this.host.dimensions.width.getValue());
    }
}
