/*
 * Single-method interface whose execute call returns an untyped result.
 */
package unnamed;

public interface Executable2 {
    Object execute();
}
