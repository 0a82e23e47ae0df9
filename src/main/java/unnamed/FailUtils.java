package unnamed;

/**
 * Outlined null check of the AutoValue-style builders: it always throws.
 */
public final class FailUtils {
    private FailUtils() {
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}
