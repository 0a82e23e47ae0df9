/*
 * Applies a finished TaskResult holding a point map to a CropImageController, with kind choosing
 * the variant. On success the map is applied and then stored in controller.points; on failure the
 * points stay as they were and the error is logged. Every branch returns null.
 */
package unnamed;

import java.util.Map;

public final class MapResultCallback implements ValueMapper {
    public final int kind;
    public final CropImageController controller;

    public MapResultCallback(CropImageController cropImageController, int kind) {
        this.kind = kind;
        this.controller = cropImageController;
    }

    @Override // unnamed.ValueMapper
    public final Object map(TaskResult jobTask) {
        CropImageController controller = this.controller;
        switch (this.kind) {
            // Kind 0 and the default branch behave alike: hide the loading state, then fit the
            // points.
            case 0:
                controller.setLoadingVisible(false);
                if (!jobTask.isFaulted()) {
                    controller.setPointsAndFit((Map) jobTask.getResult());
                    controller.points = (Map) jobTask.getResult();
                    return null;
                }
                ErrorLogger.log(jobTask.getError());
                return null;
            // Kind 1 leaves loading visibility alone, treats a null result like a failed task, and
            // applies the map through setPointsOrDefault instead.
            case 1:
                if (jobTask.isFaulted() || jobTask.getResult() == null) {
                    ErrorLogger.log(jobTask.getError());
                    return null;
                }
                controller.setPointsOrDefault((Map) jobTask.getResult());
                controller.points = (Map) jobTask.getResult();
                return null;
            // Kind 2 also clears isAnimating before hiding the loading state, whether or not the
            // task failed.
            case 2:
                controller.isAnimating = false;
                controller.setLoadingVisible(false);
                if (!jobTask.isFaulted()) {
                    controller.setPointsAndFit((Map) jobTask.getResult());
                    controller.points = (Map) jobTask.getResult();
                    return null;
                }
                ErrorLogger.log(jobTask.getError());
                return null;
            default:
                controller.setLoadingVisible(false);
                if (!jobTask.isFaulted()) {
                    controller.setPointsAndFit((Map) jobTask.getResult());
                    controller.points = (Map) jobTask.getResult();
                    return null;
                }
                ErrorLogger.log(jobTask.getError());
                return null;
        }
    }
}
