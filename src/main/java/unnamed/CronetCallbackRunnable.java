/*
 * Runs a wrapped task inside a trace section whose label depends on kind: 0 for upload data stream
 * tasks, 1 for request executor tasks, and any other value for user-executor callbacks. Each label
 * includes taskName.
 */
package unnamed;

import android.os.Trace;

public final class CronetCallbackRunnable implements Runnable {
    public final int kind;
    public final String taskName;
    public final Runnable task;

    public CronetCallbackRunnable(int kind, String taskName, Runnable task) {
        this.kind = kind;
        this.taskName = taskName;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Runnable task = this.task;
        String taskName = this.taskName;
        switch (kind) {
            case 0:
                TraceSections.begin("CronetUploadDataStream#postTaskToExecutor " + taskName + " running callback");
                try {
                    task.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                // On the normal path the section ends after the task returns; the three cases
                // differ only in their label.
                Trace.endSection();
                return;
            case 1:
                TraceSections.begin("Cronet JavaUrlRequest#executeOnExecutor " + taskName + " running callback");
                try {
                    task.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
            default:
                TraceSections.begin("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor " + taskName + " running callback");
                try {
                    task.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
        }
    }
}
