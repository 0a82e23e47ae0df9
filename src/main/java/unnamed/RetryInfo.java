/*
 * Immutable carrier of a retry delay in seconds, a code and a retryable flag. The constructor
 * takes them in the order delay, code, flag.
 */
package unnamed;

public final class RetryInfo {
    public final long delaySecs;
    public final boolean retryable;
    public final int code;

    public RetryInfo(long delaySecs, int code, boolean retryable) {
        this.delaySecs = delaySecs;
        this.retryable = retryable;
        this.code = code;
    }
}
