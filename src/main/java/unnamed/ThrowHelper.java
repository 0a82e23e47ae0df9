package unnamed;

import java.io.EOFException;

/**
 * Outlined throw helpers: each always throws and never returns normally, so callers may follow a
 * call with an unreachable return. The checked EOFException leaves without a throws clause.
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void throwEofException() {
        throw ThrowHelper.<RuntimeException>sneakyThrow(new EOFException());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
