package unnamed;

import android.hardware.Camera;

/**
 * Stand-in for the barcode-scanner view library's camera holder (not served): an open android.hardware.Camera and its id.
 */
public final class CameraWrapper {
    public final Camera camera;
    public final int cameraId;

    public CameraWrapper(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }
}
