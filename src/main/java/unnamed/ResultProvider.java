/*
 * Single-method supplier of an AsnPrimitive that takes no arguments.
 */
package unnamed;

public interface ResultProvider {
    AsnPrimitive provide();
}
