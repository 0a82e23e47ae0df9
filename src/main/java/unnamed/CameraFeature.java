package unnamed;

import com.cv.docscanner.cameraX.NewCameraXActivity;

/**
 * A capture feature of the camera screen (auto capture, book and ID-card modes). The screen calls
 * the hooks as its camera and views come and go; a feature overrides the ones it needs.
 */
public abstract class CameraFeature {
    public final NewCameraXActivity activity;

    public CameraFeature(NewCameraXActivity activity) {
        this.activity = activity;
    }

    public void onCameraReady() {
    }

    public void onCameraResumed() {
    }

    public void onCameraClosed() {
    }

    public void onViewCreated(CameraXActivityCallbacks view) {
    }

    public void onViewDestroyed() {
    }
}
