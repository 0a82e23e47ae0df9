/*
 * Holds a single WrappedDelegate reference fixed at construction.
 */
package unnamed;

public final class StoreHolder
{
    public final WrappedDelegate store;
    
    public StoreHolder(final WrappedDelegate store) {
        this.store = store;
    }
}
