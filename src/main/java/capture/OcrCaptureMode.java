package capture;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.model.PostFinishData;

import unnamed.CameraFeature;
import unnamed.CaptureMenuClickListener;

/**
 * OCR mode of the camera screen: the page is captured with the base mode's behaviour and the
 * text is read from it afterwards.
 */
public final class OcrCaptureMode extends CameraFeature {
    public OcrCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }

    /** Done: the capture menu opens the OCR pager on the session's pages (CaptureMenuClickListener). */
    @Override
    public void onFinish(PostFinishData postFinishData) {
        super.onFinish(postFinishData);
        new CaptureMenuClickListener(activity.overlayController, 0).onClick(activity.doneButton);
    }
}
