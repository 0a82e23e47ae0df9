/*
 * Passes its message and cause straight to NamedValue, adding no state.
 */
package unnamed;

public final class WrappedError extends NamedValue {

    public WrappedError(String message, Object cause) {
        super(message, cause);
    }
}
