/*
 * Builds one shared set of executors when the class loads: a general task pool chosen by runtime,
 * a single-thread scheduled executor, and a DispatchingExecutor whose delegate is a ThreadLocal.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider {
    public final ExecutorService executor;
    public final DispatchingExecutor localStore;

    public final ScheduledExecutorService scheduledExecutor;

    public static final ExecutorProvider instance = new ExecutorProvider();

    public ExecutorProvider() {
        ExecutorService executor;
        String property = System.getProperty("java.runtime.name");
        // Off Android, or when the runtime name property is missing, an unbounded cached thread
        // pool is used instead of a sized pool.
        if (property == null || !property.toLowerCase(Locale.US).contains("android")) {
            executor = Executors.newCachedThreadPool();
        } else {
            // Pool sizes as Bolts' AndroidExecutors sets them: CPU count + 1 core, 2 * CPU count + 1 max.
            int cpuCount = Runtime.getRuntime().availableProcessors();
            int corePoolSize = cpuCount + 1;
            int maximumPoolSize = cpuCount * 2 + 1;
            // Because this queue is unbounded, extra tasks wait in it rather than adding threads
            // beyond the core size; on 4 CPUs the core size is 5 and the maximum is 9.
            LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
            ThreadPoolExecutor pool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                    1L, TimeUnit.SECONDS, taskQueue);
            // Core threads also end after one idle second, so an unused pool keeps no threads
            // alive.
            pool.allowCoreThreadTimeOut(true);
            executor = pool;
        }

        this.executor = executor;
        ScheduledExecutorService scheduledThreadPool = Executors
                .newSingleThreadScheduledExecutor();
        this.scheduledExecutor = scheduledThreadPool;
        // The ThreadLocal delegate is set before the executor is stored in the field.
        DispatchingExecutor threadLocal = new DispatchingExecutor(1);
        threadLocal.delegate = new ThreadLocal();
        this.localStore = threadLocal;
    }
}
