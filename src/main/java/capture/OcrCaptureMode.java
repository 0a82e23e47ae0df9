package capture;

import android.content.Intent;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.cameraview.CameraViewOCRPagerActivity;
import com.cv.docscanner.model.PostFinishData;

import unnamed.CameraFeature;
import unnamed.FileDataModel;

/**
 * OCR mode of the camera screen: the page is captured with the base mode's behaviour and the
 * text is read from it afterwards.
 */
public final class OcrCaptureMode extends CameraFeature {
    public OcrCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }

    /** Done: the pages go to the OCR pager (it reads the page ids and answers request 201, as NewCameraXActivity handles). */
    @Override
    public void onFinish(PostFinishData postFinishData) {
        super.onFinish(postFinishData);
        if (capturedItems.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, CameraViewOCRPagerActivity.class);
        intent.putExtra("CURRENT_MODE_FOR_OTHER_ACTIVITY", activity.captureType.name());
        intent.putExtra("BATCH_MODE_FILE_LIST_IDS", FileDataModel.getIds(capturedItems));
        activity.startActivityForResult(intent, 201);
    }
}
