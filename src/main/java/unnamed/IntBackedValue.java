/*
 * Adds nothing to SizedCacheBase; its constructor passes the int straight to the base.
 */
package unnamed;

public final class IntBackedValue extends SizedCacheBase {
    public IntBackedValue(final int n) {
        super(n);
    }
}
