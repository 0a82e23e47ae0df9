/*
 * Immutable holder for one Throwable, the cause, set once at construction.
 */
package unnamed;

public final class ExceptionHolder {
    public final Throwable cause;

    public ExceptionHolder(Throwable cause) {
        this.cause = cause;
    }
}
