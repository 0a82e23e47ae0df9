package capture;

import android.content.Intent;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.cameraview.CameraViewOCRPagerActivity;
import com.cv.docscanner.model.PostFinishData;

import unnamed.CameraFeature;
import unnamed.FileDataModel;
import unnamed.ProgressDialogHelper;
import unnamed.ResultCallback2;
import unnamed.TaskResult;
import unnamed.WorkTask;

/**
 * OCR mode of the camera screen: the page is captured with the base mode's behaviour and the
 * text is read from each shot once it is saved and shown in the OCR result dialog.
 */
public final class OcrCaptureMode extends CameraFeature {
    public OcrCaptureMode(NewCameraXActivity activity) {
        super(activity);
    }

    /**
     * A shot is saved: its text is recognised and stored in the background (WorkTask kind 20, the
     * OCR of an image file), then the OCR result dialog shows it (ResultCallback2 kind 9).
     */
    @Override
    public void updateImageView(FileDataModel fileDataModel) {
        super.updateImageView(fileDataModel);
        ProgressDialogHelper progress = new ProgressDialogHelper(activity);
        progress.show();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new WorkTask(20, this, fileDataModel.getFile()))
                .continueWith(new ResultCallback2(this, progress, fileDataModel, 9), TaskResult.UI_THREAD_EXECUTOR);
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
