package unnamed;

/**
 * Outlined argument checks: every helper throws IllegalArgumentException with the given message
 * and never returns normally.
 */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
