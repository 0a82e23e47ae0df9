package capture;

import com.cv.docscanner.cameraX.NewCameraXActivity;

import unnamed.CameraFeature;

/**
 * OCR mode of the camera screen: the page is captured with the base mode's behaviour and the
 * text is read from it afterwards.
 */
public final class OcrCaptureMode extends CameraFeature {
    public OcrCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }
}
