/*
 * Single-method test of whether an int value falls within the range an implementation defines.
 */
package unnamed;

public interface IndexRange {
    boolean isInRange(int value);
}
