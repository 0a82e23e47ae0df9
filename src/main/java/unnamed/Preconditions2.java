/*
 * Static helpers that throw IllegalArgumentException or IllegalStateException with the given
 * message.
 */
package unnamed;

public abstract class Preconditions2 {


    public static final void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }

}
