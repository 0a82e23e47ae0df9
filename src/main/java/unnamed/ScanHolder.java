/*
 * Bundles a HolderBinding for the source and a BackPressHandler, both given this holder, plus a
 * settable ValueSupplier.
 */
package unnamed;

public final class ScanHolder {
    public final HolderBinding holder;
    public final BackPressHandler backPressHandler = new BackPressHandler(this);
    public ValueSupplier valueSupplier;

    public ScanHolder(HolderSource holder) {
        this.holder = new HolderBinding(this, holder);
    }
}
