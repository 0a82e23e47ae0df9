package capture;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.model.PostFinishData;

import unnamed.CameraFeature;
import unnamed.CaptureMenuClickListener;

/**
 * Photo mode of the camera screen: a plain capture with the base mode's behaviour (no corner
 * detection, no page limit).
 */
public final class PhotoCaptureMode extends CameraFeature {
    public PhotoCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }

    /** Done: the capture menu opens the session's pages over the camera (CaptureMenuClickListener). */
    @Override
    public void onFinish(PostFinishData postFinishData) {
        super.onFinish(postFinishData);
        new CaptureMenuClickListener(activity.overlayController, 0).onClick(activity.doneButton);
    }
}
