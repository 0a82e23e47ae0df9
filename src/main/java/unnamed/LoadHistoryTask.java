package unnamed;

import java.util.ArrayList;

/**
 * Loads the saved watermarks of WatermarkHistoryFragment off the main thread (on its executor) and
 * hands them to the main thread, where TaskRunnable3 kind 15 fills the list.
 */
public final class LoadHistoryTask implements Runnable {
    public final WatermarkHistoryFragment fragment;
    public final int kind;

    public LoadHistoryTask(WatermarkHistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList watermarks;
        try {
            watermarks = fragment.dbHandler.getWatermarks();
        } catch (Exception e) {
            ErrorLogger.log(e);
            watermarks = new ArrayList();
        }
        fragment.mainHandler.post(new TaskRunnable3(15, fragment, watermarks != null ? watermarks : new ArrayList()));
    }
}
