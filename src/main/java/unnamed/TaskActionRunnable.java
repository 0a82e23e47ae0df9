/*
 * Runnable that acts on a CancellableTask according to mode: mode 0 calls the task's c(), and any
 * other mode calls cancel(true) on its f.
 */
package unnamed;

public final class TaskActionRunnable implements Runnable {
    public final int mode;
    public final CancellableTask task;

    public TaskActionRunnable(CancellableTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        int i = this.mode;
        CancellableTask task = this.task;
        switch (i) {
            case 0:
                task.c();
                break;
            default:
                task.f.cancel(true);
                break;
        }
    }
}
