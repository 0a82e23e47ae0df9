/*
 * Single-method interface whose get returns a Future2.
 */
package unnamed;

public interface ValueSupplier3 {
    Future2 get();
}
