package unnamed;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final WorkScheduler owner;

    public TaskRunnable(WorkScheduler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        WorkScheduler scheduler = this.owner;
        // Kind 0 deactivates the scheduler. Every other kind refreshes it.
        switch (this.kind) {
            case 0:
                scheduler.setActive(false);
                return;
            default:
                scheduler.refresh();
                return;
        }
    }
}
