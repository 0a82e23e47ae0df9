package capture;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.model.PostFinishData;

import unnamed.AutoCaptureController;

/**
 * Document mode of the camera screen: the auto-capture controls with corner detection on the
 * analysis frames (AutoCaptureController); book mode is the same with the page split.
 */
public final class DocumentCaptureMode extends AutoCaptureController {
    public DocumentCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }

    @Override
    public void onFinish(PostFinishData postFinishData) {
        super.onFinish(postFinishData);
        openPagesInEditor();
    }
}
