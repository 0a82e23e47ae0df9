/*
 * A timeout that never triggers: throwIfReached does nothing, and both setters ignore their
 * arguments and return this, so calls can still be chained.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends TimeoutNone {
    @Override
    public final void throwIfReached() {
    }

    @Override
    public final TimeoutNone deadlineNanoTime(final long n) {
        return this;
    }

    @Override
    public final TimeoutNone timeout(final long n, final TimeUnit timeUnit) {
        return this;
    }
}
