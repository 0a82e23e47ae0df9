/*
 * Holds a LazyEntry of the given size wrapped by AtomicFlagFactory.lazy.
 */
package unnamed;

public final class LazyEntryHolder implements LazyProvider {

    public final StateHolderRef lazy;

    public LazyEntryHolder(int size) {
        this.lazy = AtomicFlagFactory.lazy(new LazyEntry(size));
    }
}
