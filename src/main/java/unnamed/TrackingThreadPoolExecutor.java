/*
 * Thread pool that records each task in weakTasks, keyed by its toString, from just before it runs
 * until just after. The map therefore holds the tasks currently executing. close shuts the pool
 * down and blocks until all tasks have finished.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TrackingThreadPoolExecutor extends ThreadPoolExecutor implements AutoCloseable {
	public final ConcurrentHashMap weakTasks = new ConcurrentHashMap();

	public TrackingThreadPoolExecutor(int i, LinkedBlockingQueue linkedBlockingQueue, PoolThreadFactory threadFactory) {
		// One core thread, up to i threads, and idle extra threads exit after an hour. A
		// ThreadPoolExecutor only starts threads beyond the core when the queue refuses a task.
		super(1, i, 3600L, TimeUnit.SECONDS, linkedBlockingQueue, threadFactory);
	}

	@Override
	public final void afterExecute(Runnable runnable, Throwable th2) {
		super.afterExecute(runnable, th2);
		this.weakTasks.remove(runnable.toString());
	}

	@Override
	public final void beforeExecute(Thread thread, Runnable runnable) {
		super.beforeExecute(thread, runnable);
		this.weakTasks.put(runnable.toString(), new WeakReference(runnable));
	}

	@Override
	public final void close() {
		ExecutorService commonPool = ForkJoinPool.commonPool();
		if (this == commonPool) {
			return;
		}
		if (this.isTerminated()) {
			return;
		}
		boolean interrupted = false;
		this.shutdown();
		boolean terminated = false;
		// Waits in one-day slices. The first interrupt escalates to shutdownNow and later ones are
		// ignored. The interrupt flag is restored once termination is reached.
		while (!terminated) {
			try {
				terminated = this.awaitTermination(1L, TimeUnit.DAYS);
			} catch (InterruptedException e) {
				if (!interrupted) {
					this.shutdownNow();
					interrupted = true;
				}
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}
}
