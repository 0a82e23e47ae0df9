/*
 * Supplies a single value, typed as Object, through get.
 */
package unnamed;

public interface ValueSupplier2 {
    Object get();
}
