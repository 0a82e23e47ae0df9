/*
 * Extends ImageDecoderFactory with attaching and detaching targets and building Runnables from
 * tasks.
 */
package unnamed;

public interface TaskScheduler extends ImageDecoderFactory {
    void attachTarget(TaskTarget target);

    void detachTarget(TaskTarget target);

    Runnable createTask(TaskDescriptor task);
}
