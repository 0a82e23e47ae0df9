package unnamed;

import java.util.Map;

/**
 * Hands the crop points a background task found (kind 1: the edge detection CropClickListener
 * starts when free crop is switched on with no saved points) to the crop controller; a failed or
 * empty detection falls back to the controller's default points.
 */
public final class CropTaskCallback implements ValueMapper {
    public final CropImageController controller;
    public final int kind;

    public CropTaskCallback(CropImageController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object map(TaskResult result) {
        Object points = result.getError() == null ? result.getResult() : null;
        controller.setPointsOrDefault(points instanceof Map ? (Map) points : null);
        return null;
    }
}
