/*
 * Limits a delegate RetryStrategy by total elapsed time. The constructor rejects negative
 * timeouts.
 */
package unnamed;

public final class TimeoutPolicy implements RetryStrategy {
    public final long timeoutMillis;
    public final RetryStrategy delegate;

    public TimeoutPolicy(long timeoutMillis, RetryStrategy delegate) {
        ThreadUtil.checkArgument(timeoutMillis >= 0L, "Timeout must be non-negative.");
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    @Override
    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    // Gives up once the next attempt would end past the timeout.
    @Override
    public RetryPolicy getRetryPolicy(RetryAttempt request) {
        RetryPolicy retry = this.delegate.getRetryPolicy(request);
        // A timeout of 0 disables the limit. With a 10000 ms timeout and a 3000 ms delay, an
        // elapsed time of 7000 ms returns NO_RETRY, while 6999 ms keeps the delegate's policy.
        if (this.timeoutMillis > 0L && request.elapsedMillis >= this.timeoutMillis - retry.delayMillis) {
            return RetryPolicy.NO_RETRY;
        }
        return retry;
    }
}
