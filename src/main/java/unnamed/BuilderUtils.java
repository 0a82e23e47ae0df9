package unnamed;

/**
 * String building helpers.
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    /** A builder holding text followed by suffix, to append more to. */
    public static StringBuilder startWith(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }
}
