package unnamed;

import java.security.GeneralSecurityException;

/**
 * Outlined throw helpers of the key and parameter builders; they always throw. The checked
 * GeneralSecurityException leaves without a throws clause.
 */
public final class BuildErrors {
    private BuildErrors() {
    }

    public static void throwBuildError(String message) {
        throw BuildErrors.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    public static void throwNullArgument(String message) {
        throw new NullPointerException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
