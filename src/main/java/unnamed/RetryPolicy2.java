/*
 * Holds a validated retry setting: delay must lie in 0 to 180 and maxRetries in 0 to 10, both
 * inclusive, and a null backoff becomes the shared DEFAULT_BACKOFF.
 */
package unnamed;

public final class RetryPolicy2 {
    public static final BackoffConfig DEFAULT_BACKOFF = new BackoffConfig(23);
    public final BackoffConfig backoffPolicy;
    public final int maxRetries;
    public final long delay;

    public RetryPolicy2(BackoffConfig backoffPolicy, int maxRetries, long j) {
        // Delay is checked before the retry count, so with delay 200 and 12 retries the delay
        // message is the one reported; a delay of 180 passes and 181 fails.
        if (j > 180L) {
            CoroutineErrors.throwIllegalArgumentMessage("Delay cannot exceed 180");
            throw null;
        } else if (j < 0) {
            CoroutineErrors.throwIllegalArgumentMessage("Delay cannot be negative");
            throw null;
        } else if (maxRetries > 10) {
            CoroutineErrors.throwIllegalArgumentMessage("Max retries cannot exceed 10");
            throw null;
        } else if (maxRetries < 0) {
            CoroutineErrors.throwIllegalArgumentMessage("Max retries cannot be negative");
            throw null;
        } else {
            this.backoffPolicy = backoffPolicy == null ? DEFAULT_BACKOFF : backoffPolicy;
            this.maxRetries = maxRetries;
            this.delay = j;
        }
    }
}
