/*
 * Wraps a Runnable so it can be vetoed: run executes the task only while cancelled is false, and
 * sets started just before the task runs.
 */
package unnamed;

public final class OnceRunnable implements Runnable {
    public boolean cancelled;
    public boolean started;
    public final Runnable task;

    public OnceRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void run() {
        if (!this.cancelled) {
            this.started = true;
            this.task.run();
        }
    }
}
