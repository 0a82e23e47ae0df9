package capture;

import com.cv.docscanner.cameraX.NewCameraXActivity;

import unnamed.AutoCaptureController;

/**
 * Document mode of the camera screen: the auto-capture controls with corner detection on the
 * analysis frames (AutoCaptureController); book mode is the same with the page split.
 */
public final class DocumentCaptureMode extends AutoCaptureController {
    public DocumentCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }
}
