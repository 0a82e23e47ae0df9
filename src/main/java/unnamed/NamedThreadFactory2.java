/*
 * Thread factory for named worker threads. Each runnable is wrapped in a TaskRunnable that also
 * receives this factory, then run on a WorkerThread whose name includes the factory name and a
 * per-factory counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {

    /**
     * Counts the threads this factory has created and supplies the numeric suffix of each thread
     * name, starting at 0.
     */
    public final AtomicInteger threadCount = new AtomicInteger();
    public final NamedThreadFactory callback;
    public final String name;
    public final CompatHelper priority = CompatHelper.kindFour;
    public final boolean daemon;

    public NamedThreadFactory2(NamedThreadFactory callback, String name, boolean daemon) {
        this.callback = callback;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        NamedThreadFactory callback = this.callback;
        TaskRunnable task = new TaskRunnable(6, this, runnable);
        // Calling getClass has no effect except to throw NullPointerException when the callback is
        // null.
        callback.getClass();
        Thread thread = new WorkerThread(task);
        // For example, with name "source" the first thread is named "glide-source-thread-0" and
        // the next "glide-source-thread-1". getAndIncrement keeps these numbers distinct across
        // concurrent calls.
        thread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
