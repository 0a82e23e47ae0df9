package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A {@link RejectedExecutionHandler} that only logs commands rejected by the camera executor.
 */
public final class CameraRejectedExecutionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // The command is dropped after logging; nothing is thrown, so the submitter is never told.
        CameraLog.error("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
