/*
 * Wraps a QueuedTask with an integer priority so it can sit in an ordered queue; running it hands
 * the task to the TaskDispatcher with true.
 */
package unnamed;

public final class PrioritizedTask implements Comparable, Runnable {
    public final TaskDispatcher threadPoolExecutor;
    public final QueuedTask task;
    public final int priority;

    public PrioritizedTask(TaskDispatcher wdeUserInterfaceProcessor, int i, QueuedTask runnable) {
        threadPoolExecutor = wdeUserInterfaceProcessor;
        task = runnable;
        priority = i;
    }

    // Higher priority sorts first
    @Override
    public final int compareTo(Object task2) {
        // Example: this 2 against other 5 gives 3, so the 5 runs first.
        return ((PrioritizedTask) task2).priority - this.priority;
    }

    @Override
    public final void run() {
        QueuedTask runnable = task;
        threadPoolExecutor.dispatch(runnable, true);
    }
}
