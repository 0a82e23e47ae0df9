/*
 * A dispatcher that keeps a lazily created task queue, drained one task per processNextTask call,
 * and a use count packed into one long. Unconfined uses step the count by 2^32 and other uses step
 * it by 1. decrementUse calls shutdown once the count reaches zero or below while closed is set.
 */
package unnamed;

public abstract class TaskQueueDispatcher extends Dispatcher {
    public static final int initialCount = 0;

    public long count;
    public boolean closed;
    public TaskDeque queue;

    public abstract long getNextTaskTime();

    public abstract void shutdown();

    @Override
    public final Dispatcher withTaskName(final int n, final String name) {
        // n is not used here; a null name returns this dispatcher itself.
        ThreadUtil.checkParallelism(1);
        Dispatcher withTaskName = this;
        if (name != null) {
            withTaskName = new NamedDispatcher(this, name);
        }
        return withTaskName;
    }

    public final void decrementUse(final boolean unconfined) {
        this.count -= (unconfined ? 4294967296L : 1L);
        if (this.count <= 0L && this.closed) {
            this.shutdown();
        }
    }

    public final void enqueue(final TaskResult task2) {
        TaskDeque queue = this.queue;
        if (queue == null) {
            queue = new TaskDeque();
            this.queue = queue;
        }
        queue.addLast(task2);
    }

    public final void incrementUse(final boolean unconfined) {
        // With the 2^32 step, one unconfined use plus two other uses give a count of 4294967298.
        this.count += (unconfined ? 4294967296L : 1L);
        // Any non-unconfined increment sets closed, so decrementUse can only shut down after such
        // a use has been counted.
        if (!unconfined) {
            this.closed = true;
        }
    }

    /**
     * Runs at most one queued task on the calling thread, and returns false when the queue was
     * never created or is empty.
     */
    public final boolean processNextTask() {
        final TaskDeque queue = this.queue;
        if (queue != null) {
            TaskResult task2;
            if (queue.isEmpty()) {
                task2 = null;
            }
            else {
                task2 = (TaskResult) queue.removeFirst();
            }
            if (task2 != null) {
                task2.call();
                return true;
            }
        }
        return false;
    }
}
