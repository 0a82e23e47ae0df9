package unnamed;

/**
 * An error a cloud provider answered over HTTP: which provider, the HTTP status, the provider's
 * own reason text (its error code, such as "nameAlreadyExists") and whether a retry can help.
 * Sync finds it in a failure's cause chain (SyncErrors.findCloudHttpError) to log, report and
 * recover.
 */
public interface CloudHttpException {

    /** Longest reason text kept; provider bodies can be long and the reason goes into log keys. */
    int MAX_REASON_LENGTH = 100;

    String getProviderLabel();

    int getStatusCode();

    /** The provider's reason text, or null when it gave none. */
    String getReason();

    boolean isRetryable();

    /** A provider's reason text trimmed and cut to MAX_REASON_LENGTH; null when it is blank. */
    static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        return trimmed.length() > MAX_REASON_LENGTH ? trimmed.substring(0, MAX_REASON_LENGTH) : trimmed;
    }

    /** The reason as written in a log line: "none" when there is none. */
    static String formatReason(String reason) {
        return reason == null ? "none" : reason;
    }
}
