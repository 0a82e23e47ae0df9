package unnamed;

/**
 * Holds the reporter that billing errors are recorded to; created on first use.
 */
public final class ErrorReporting {
    public static ErrorReporter reporter;

    private ErrorReporting() {
    }
}
