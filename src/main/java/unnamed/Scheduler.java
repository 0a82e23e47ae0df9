package unnamed;

public interface Scheduler {

    /** Schedules the task to run after the given delay. */
    void schedule(Runnable call, long delay0);

    /**
     * Stops the scheduler.
     */
    void stop();

}
