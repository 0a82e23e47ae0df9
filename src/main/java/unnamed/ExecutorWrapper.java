/*
 * A ScheduledExecutorService that delegates to one ScheduledThreadPoolExecutor held in a
 * replaceable field guarded by lock. Every call reads that field under lock, so it sees a single
 * consistent executor even while updatePoolSize swaps in a fresh one after shutdown. Each executor
 * starts with one core thread, zero keep-alive and a CameraRejectedExecutionHandler for rejected
 * work. close shuts the executor down and waits until it terminates, while preserving the caller's
 * interrupt status.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorWrapper implements Executor, ScheduledExecutorService, AutoCloseable {
    /**
     * Guards reads and replacement of executor. Every delegated call reads the field while holding
     * it.
     */
    public final Object lock = new Object();
    /**
     * Replaced only by updatePoolSize, when the current executor has been shut down. Read it under
     * lock.
     */
    public ScheduledThreadPoolExecutor executor;

    /**
     * Shared by the first executor and by every replacement.
     */
    public static final ThreadFactoryImpl DEFAULT_THREAD_FACTORY = new ThreadFactoryImpl(0);

    public ExecutorWrapper() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, DEFAULT_THREAD_FACTORY);
        // Zero keep-alive lets threads above the core size exit as soon as they are idle, which
        // matters when updatePoolSize lowers the core size.
        executor.setKeepAliveTime(0, TimeUnit.MILLISECONDS);
        executor.setRejectedExecutionHandler(new CameraRejectedExecutionHandler());
        this.executor = executor;
    }

    // Recreates the executor if it was shut down, then sizes its core pool to the task count.
    public final void updatePoolSize(ScheduledTask task) {
        ThreadPoolExecutor scheduledExec;
        Object obj2 = this.lock;
        synchronized (obj2) {
            // A shut-down executor cannot accept work again, so a new one with the same settings
            // replaces it before the resize.
            if (this.executor.isShutdown()) {
                ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, ExecutorWrapper.DEFAULT_THREAD_FACTORY);
                executor.setKeepAliveTime(0, TimeUnit.MILLISECONDS);
                executor.setRejectedExecutionHandler(new CameraRejectedExecutionHandler());
                this.executor = executor;
            }
            scheduledExec = this.executor;
        }
        // The resize runs outside the lock on the captured executor. The core size is at least 1:
        // three tasks give 3, and an empty list gives 1.
        scheduledExec.setCorePoolSize(Math.max(1, task.getTasks().size()));
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        ScheduledThreadPoolExecutor current;
        Object obj = this.lock;
        synchronized (obj) {
            current = executor;
        }
        // The wait runs outside the lock, so other calls on this wrapper are not blocked by it.
        return current.awaitTermination(timeout, unit);
    }

    @Override
    public final void close() {
        if ((Executor) this != ForkJoinPool.commonPool()) {
            // If the executor has already terminated, close returns at once without shutting down
            // or waiting.
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until the executor terminates. The first interrupt
                // escalates to shutdownNow, and later interrupts are swallowed.
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException ignored) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt status cleared by the caught exception, so callers still
                // see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        Object obj = this.lock;
        synchronized (obj) {
            // Submission stays under lock so that it always reaches the current executor rather
            // than one being replaced by updatePoolSize.
            executor.execute(command);
        }
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        ScheduledThreadPoolExecutor current;
        Object obj = this.lock;
        synchronized (obj) {
            current = executor;
        }
        // The tasks run outside the lock, so submissions from other threads or from the tasks
        // themselves do not wait for them.
        List<Future<T>> result = current.invokeAll(tasks);
        return result;
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        Object obj = this.lock;
        synchronized (obj) {
            // Unlike the untimed overload, this one holds lock for the whole wait, so other calls
            // on the wrapper block until it returns.
            List<Future<T>> result = executor.invokeAll(tasks, timeout, unit);
            return result;
        }
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        Object obj = this.lock;
        synchronized (obj) {
            // The lock is held until a task completes, so every other call on this wrapper waits
            // meanwhile.
            T result = executor.invokeAny(tasks);
            return result;
        }
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        Object obj = this.lock;
        synchronized (obj) {
            T result = executor.invokeAny(tasks, timeout, unit);
            return result;
        }
    }

    @Override
    public final boolean isShutdown() {
        Object obj = this.lock;
        synchronized (obj) {
            return executor.isShutdown();
        }
    }

    @Override
    public final boolean isTerminated() {
        Object obj = this.lock;
        synchronized (obj) {
            return executor.isTerminated();
        }
    }

    @Override
    public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        Object obj = this.lock;
        synchronized (obj) {
            // Scheduled work goes to whichever executor is current under lock. Tasks already
            // queued stay with the executor that received them.
            ScheduledFuture<?> result = executor.schedule(command, delay, unit);
            return result;
        }
    }

    @Override
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        Object obj = this.lock;
        synchronized (obj) {
            ScheduledFuture<V> result = executor.schedule(callable, delay, unit);
            return result;
        }
    }

    @Override
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        Object obj = this.lock;
        synchronized (obj) {
            ScheduledFuture<?> result = executor.scheduleAtFixedRate(command, initialDelay, period, unit);
            return result;
        }
    }

    @Override
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        Object obj = this.lock;
        synchronized (obj) {
            ScheduledFuture<?> result = executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
            return result;
        }
    }

    @Override
    public final void shutdown() {
        Object obj = this.lock;
        synchronized (obj) {
            executor.shutdown();
        }
    }

    @Override
    public final List<Runnable> shutdownNow() {
        Object obj = this.lock;
        synchronized (obj) {
            // Returns the tasks the delegate reports as never started.
            List<Runnable> result = executor.shutdownNow();
            return result;
        }
    }

    @Override
    public final Future<?> submit(Runnable task) {
        Object obj = this.lock;
        synchronized (obj) {
            Future<?> result = executor.submit(task);
            return result;
        }
    }

    @Override
    public final <T> Future<T> submit(Runnable task, T result) {
        Object obj = this.lock;
        synchronized (obj) {
            Future<T> resultFuture = executor.submit(task, result);
            return resultFuture;
        }
    }

    @Override
    public final <T> Future<T> submit(Callable<T> task) {
        Object obj = this.lock;
        synchronized (obj) {
            Future<T> result = executor.submit(task);
            return result;
        }
    }
}
