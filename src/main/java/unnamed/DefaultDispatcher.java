package unnamed;

/**
 * Default dispatcher that submits tasks to a shared worker scheduler; it cannot be closed.
 */
public final class DefaultDispatcher extends CloseableDispatcher {

    public static final DefaultDispatcher INSTANCE;

    public WorkerScheduler scheduler;

    @Override
    public void dispatch(CoroutineScope context, Runnable runnable) {
        // Regular dispatch and yield submit with different values; keep the two distinct.
        WorkerScheduler.submit(scheduler, runnable, 6);
    }

    @Override
    public void dispatchYield(CoroutineScope context, Runnable runnable) {
        WorkerScheduler.submit(scheduler, runnable, 2);
    }

    @Override
    public void close() {
        // The shared default dispatcher always refuses to close.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public Dispatcher limitedParallelism(int parallelism, String name) {
        // Evaluated with the requested parallelism.
        ThreadUtil.checkParallelism(parallelism);
        // When the requested limit is at least the core pool size, the limit changes nothing, so this
        // dispatcher is returned, wrapped only to carry a name.
        if (parallelism >= SchedulerDefaults.corePoolSize) {
            return name != null ? new NamedDispatcher(this, name) : this;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }

    static {
        int corePoolSize = SchedulerDefaults.corePoolSize;
        int maxPoolSize = SchedulerDefaults.maxPoolSize;
        long keepAliveTime = SchedulerDefaults.keepAliveTime;
        String schedulerName = SchedulerDefaults.schedulerName;
        // The scheduler is set before INSTANCE is assigned, so INSTANCE never has a null
        // scheduler.
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        dispatcher.scheduler = new WorkerScheduler(corePoolSize, keepAliveTime, maxPoolSize, schedulerName);
        INSTANCE = dispatcher;
    }
}
