package unnamed;

import java.util.concurrent.Callable;

/**
 * Holds either a value or the error thrown while producing it.
 */
public final class Outcome {

    public final Object value;
    public final Throwable error;

    public Outcome(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public static Outcome failure(Exception exception) {
        return new Outcome(null, exception);
    }

    public static Outcome attempt(Callable action) {
        try {
            Object result = action.call();
            return new Outcome(result, null);
        } catch (Exception e) {
            return failure(e);
        }
    }

    // Returns the value, or throws the stored error unchecked when there is one.
    public final Object getOrThrow() {
        // Failure is decided by the stored error, so an action that legitimately returns null
        // yields null here.
        Object result = value;
        if (error != null) {
            throw sneakyThrow(error);
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
