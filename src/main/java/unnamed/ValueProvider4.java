/*
 * A single-method source of a value, returned untyped as Object.
 */
package unnamed;

public interface ValueProvider4 {
    Object get();
}
