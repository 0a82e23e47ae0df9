package capture;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.model.PostFinishData;

import unnamed.CameraFeature;
import unnamed.CaptureMenuClickListener;
import unnamed.FileDataModel;
import unnamed.ProgressDialogHelper;
import unnamed.ResultCallback2;
import unnamed.TaskResult;
import unnamed.WorkTask;

/**
 * OCR mode of the camera screen: the page is captured with the base mode's behaviour and the
 * text is read from it afterwards.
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

    /** Done: the capture menu opens the OCR pager on the session's pages (CaptureMenuClickListener). */
    @Override
    public void onFinish(PostFinishData postFinishData) {
        super.onFinish(postFinishData);
        new CaptureMenuClickListener(activity.overlayController, 0).onClick(activity.doneButton);
    }
}
