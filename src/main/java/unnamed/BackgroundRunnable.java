/*
 * Runs a wrapped task in one of two ways. Mode 0 catches any Exception from the task and passes it
 * to ErrorLogger.log. Other modes first set the thread priority to -3, which is above Android's
 * default of 0, and let exceptions propagate.
 */
package unnamed;

import com.cv.docscanner.views.bottom_menu_views.BMBaseView;

public final class BackgroundRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public BackgroundRunnable(Runnable task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                android.os.Process.setThreadPriority(-3);
                this.task.run();
                return;
            case 0:
                break;
        }
        try {
            this.task.run();
        } catch (Exception exception) {
            ErrorLogger.log(exception);
        }
    }
}
