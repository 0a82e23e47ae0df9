/*
 * Wraps another call policy and replaces its decision with STOP once the elapsed time plus the
 * proposed delay would reach the timeout. A timeout of 0 disables the limit.
 */
package unnamed;

public final class TimeoutLimitedCall implements CallPolicy {
    public final long timeoutMillis;
    public final CallPolicy delegate;

    public TimeoutLimitedCall(
        long timeoutMillis,
        CallPolicy delegate) {
        ArgChecks.require(timeoutMillis >= 0, "Timeout must be non-negative.");
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    @Override
    public final long getTimeout() {
        return this.timeoutMillis;
    }

    @Override
    public final CallDecision intercept(CallAttempt attempt) {
        long delay;
        long elapsed;
        CallDecision decision = this.delegate.intercept(attempt);
        if (this.timeoutMillis > 0) {
            delay = decision.delayMillis;
            elapsed = attempt.elapsedMillis;
            // Example with timeout 1000 and delay 300: elapsed 700 stops, while 699 keeps the
            // delegate's decision.
            if (elapsed >= this.timeoutMillis - delay) {
                return CallDecision.STOP;
            }
        }
        return decision;
    }
}
