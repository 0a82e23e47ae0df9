/*
 * Callable that, in mode 0, runs edge detection on the image file held by the crop controller and
 * returns the result; any other mode returns null.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ConfigLoader implements Callable {
    public final int mode;
    public final CropImageController controller;

    public ConfigLoader(CropImageController cropImageController, int mode) {
        this.mode = mode;
        this.controller = cropImageController;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        CropImageController cropImageController = this.controller;
        switch (mode) {
            case 0:
                // The file is read through sizeHolder when call runs, not at construction, so it
                // reflects the controller's state at that moment.
                return MediaUtilityBase.detectEdgesFromPath(cropImageController.sizeHolder.getFile().getPath());
            default:
                // the stored-points kind is in ConfigLoader.2.java (every caller builds kind 0)
                return null;
        }
    }
}
