/*
 * Holds a foreground handler, a task runner and the WorkDao taken from the work database; loading
 * the class also creates the WMFgUpdater tag.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class bmb {
    public final ForegroundHandler foregroundHandler;
    public final TaskRunner3 taskRunner;
    public final WorkDao workDao;

    static {
        ReaderCallback.createTag("WMFgUpdater");
    }

    public bmb(WorkDatabase workDatabase, ForegroundHandler foregroundHandler, TaskRunner3 taskRunner) {
        this.foregroundHandler = foregroundHandler;
        this.taskRunner = taskRunner;
        this.workDao = workDatabase.x();
    }
}
