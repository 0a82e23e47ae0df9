package capture;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.model.PostFinishData;

import unnamed.AutoCaptureController;
import unnamed.CaptureMenuClickListener;

/**
 * Document mode of the camera screen: the auto-capture controls with corner detection on the
 * analysis frames (AutoCaptureController); book mode is the same with the page split.
 */
public final class DocumentCaptureMode extends AutoCaptureController {
    public DocumentCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }

    /** Done: the capture menu opens the session's pages over the camera (CaptureMenuClickListener). */
    @Override
    public void onFinish(PostFinishData postFinishData) {
        super.onFinish(postFinishData);
        new CaptureMenuClickListener(activity.overlayController, 0).onClick(activity.doneButton);
    }
}
