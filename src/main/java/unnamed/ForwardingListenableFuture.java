/*
 * Adapts an ObservableFuture to ChainableFuture by forwarding cancellation, blocking and timed
 * gets, status checks, listener registration and toString directly to the wrapped future. It keeps
 * no state of its own, so completion, results and exceptions are exactly those of the delegate.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingListenableFuture extends ChainableFuture {
    public final ObservableFuture future;

    /**
     * A null delegate is rejected here, so each later forward can rely on it.
     */
    public ForwardingListenableFuture(ObservableFuture honeyGuard) {
        if (honeyGuard == null) {
            throw new NullPointerException();
        }
        this.future = honeyGuard;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // The listener is registered on the delegate, so it runs when the delegate completes, on
        // the given executor.
        this.future.addListener(listener, executor);
    }

    @Override
    public final String toString() {
        return this.future.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // TimeoutException and ExecutionException come straight from the delegate.
        return this.future.get(timeout, unit);
    }
}
