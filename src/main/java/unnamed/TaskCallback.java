/*
 * Named callback told when a camera task is ready, with its stage plan and containers.
 */
package unnamed;

import java.util.ArrayList;

public interface TaskCallback {
    String getName();

    void onTaskReady(CameraTask task, StagePlan stagePlan, ArrayList containers);
}
