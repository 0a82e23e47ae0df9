/*
 * Both static methods throw unconditionally, one IllegalArgumentException and the other
 * IllegalStateException, carrying the given message.
 */
package unnamed;

public abstract class Preconditions4 {
    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
