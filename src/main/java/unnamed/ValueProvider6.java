/*
 * Supplier-style contract returning a single untyped value.
 */
package unnamed;

public interface ValueProvider6 {
    Object getValue();
}
