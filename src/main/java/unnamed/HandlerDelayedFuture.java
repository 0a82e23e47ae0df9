/*
 * Wraps a callable as a one-shot scheduled future whose delay counts down to a wall-clock trigger
 * time in milliseconds. Waiting, cancelling and done checks all go through a SettableFuture built
 * from a ResourceHolder that is given this object, the handler and the callable. run passes the
 * callable's value or exception to the Resolver held in result, so run completes the future only
 * if a Resolver has been stored there.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerDelayedFuture implements RunnableScheduledFuture {

    public final Callable callable;
    public final SettableFuture future;
    /**
     * Holds the Resolver that run consumes. It starts null, so run does nothing until one is
     * stored.
     */
    public final AtomicReference result;
    public final long triggerTime;

    public HandlerDelayedFuture(Handler handler, long triggerTime, Callable callable) {
        this.result = new AtomicReference(null);
        this.triggerTime = triggerTime;
        this.callable = callable;
        this.future = PointDefaults.getFuture(new ResourceHolder(this, handler, callable, false, 22));
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders by remaining delay, so an earlier trigger sorts first: 50 ms left sorts before
        // 200 ms left.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.future.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(j, timeUnit);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Turns negative once the trigger time has passed: a trigger at 1000 read at 1200 gives
        // -200 ms.
        return timeUnit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // Only the first run takes the resolver and completes the future.
        Resolver resolver = (Resolver) this.result.getAndSet(null);
        if (resolver != null) {
            try {
                // A value from the callable completes the future, and any Exception it throws
                // fails the future instead.
                resolver.complete(this.callable.call());
            } catch (Exception e) {
                resolver.fail(e);
            }
        }
    }
}
