/*
 * Abstract base whose constructor passes null for all ten superclass constructor arguments.
 */
package unnamed;

public abstract class BaseHolder
extends ConfigurableBase
implements HolderContract {
    protected BaseHolder() {
        super(null, null, null, null, null, null, null, null, null, null);
    }
}
