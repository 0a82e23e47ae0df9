package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Mode 0 always reads metadata from the image file; any other mode may reuse stored metadata
 * first.
 */
public final class ConfigLoader implements Callable {
    public final int mode;
    public final CropImageController controller;

    public ConfigLoader(CropImageController cropImageController, int i) {
        this.mode = i;
        this.controller = cropImageController;
    }

    @Override
    public final Object call() {
        int i = this.mode;
        CropImageController cropImageController = this.controller;
        switch (i) {
            case 0:
                return MediaUtilityBase.detectEdgesFromPath(cropImageController.sizeHolder.getFile().getPath());
            default:
                // Skipping this block forces a fresh read or defaults even when stored metadata
                // exists.
                if (!cropImageController.skipStored) {
                    // Stored values are reused only when all four entries are present
                    HashMap stored = EdgePoints.parse(cropImageController.sizeHolder.edgePoints);
                    if (stored != null && stored.size() == 4) {
                        return stored;
                    }
                }
                // Without loadFromFile no file is touched and default values are returned.
                return (!cropImageController.isDocDetectionEnabled ? MediaUtilityBase.defaultCorners() : MediaUtilityBase.detectEdgesFromPath(cropImageController.sizeHolder.getFile().getPath()));
        }
    }
}
