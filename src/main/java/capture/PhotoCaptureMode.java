package capture;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.model.PostFinishData;

import unnamed.CameraFeature;

/**
 * Photo mode of the camera screen: a plain capture with the base mode's behaviour (no corner
 * detection, no page limit).
 */
public final class PhotoCaptureMode extends CameraFeature {
    public PhotoCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }

    @Override
    public void onFinish(PostFinishData postFinishData) {
        super.onFinish(postFinishData);
        openPagesInEditor();
    }
}
