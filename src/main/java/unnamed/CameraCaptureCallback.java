/*
 * Handles the result of a background photo-processing task for the CameraX screen. While the
 * activity is alive, it tidies the progress views. It then either reports a failure as a toast, or
 * records the new image, may open the crop dialog for it and updates the capture state. The
 * activity and the crop flag are fixed at construction and read on every call to map.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

public final class CameraCaptureCallback implements ValueMapper {
    public final NewCameraXActivity activity;
    public final boolean cropEnabled;

    public CameraCaptureCallback(NewCameraXActivity activity, boolean cropEnabled) {
        this.activity = activity;
        this.cropEnabled = cropEnabled;
    }

    @Override
    public final Object map(TaskResult result) {
        boolean flag = NewCameraXActivity.cameraReady;
        NewCameraXActivity cameraActivity = this.activity;

        // Nothing is touched once the activity is finishing or destroyed, so the views and
        // fragments of a dead screen are never used and the result is dropped.
        if (!ActivityUtils.isFinishingOrDestroyed(cameraActivity)) {
            // The value 8 is View.GONE: the capture spinner is hidden only when no more captures
            // are queued, so it stays visible while a burst is still being processed.
            if (!cameraActivity.hasPendingCaptures()) {
                cameraActivity.captureProgressView.setVisibility(8);
            }
            if (!CropSelection.getInstance().isBGCropFilterProcess()) {
                cameraActivity.bgProcessView.setVisibility(8);
            }
            Log.e("CameraXActivity", "Queue Count " + cameraActivity.pendingQueueCount.get());
            // A cancelled task counts as failed even if it carries a result, and a failure without
            // an error ends silently.
            if (result.isCancelled() || result.getResult() == null) {
                if (result.getError() != null) {
                    BillingUtils.logEvent("CameraX: Captured Img process error");
                    String message = ErrorLogger.getErrorText(NewCameraXActivity.toDisplayError(result.getError()));
                    Toast.makeText(ModuleAppConfig.instance, message, Toast.LENGTH_LONG).show();
                }
            } else {
                BillingUtils.logEvent("CameraX: Captured Img successfully completed");
                cameraActivity.onCaptureCompleted();
                FileDataModel fileData = (FileDataModel) result.getResult();
                if (fileData != null) {
                    cameraActivity.captureManager.addCapturedImage(fileData);
                    // The crop dialog receives the crop flag and the new record's id as arguments
                    // and is shown as a dialog fragment under its tag.
                    if (cameraActivity.captureManager.shouldShowCropDialog()) {
                        BillingUtils.logEvent("CameraX: starting crop dialog");
                        CameraXCropFragment2 cropFragment = new CameraXCropFragment2();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(CropDialogArgs.KEY_CROP_ENABLED, cropEnabled);
                        bundle.putLong("DIALOG_FRAGMENT_IMAGE_DATA_MODAL_IDs", fileData.id);
                        cropFragment.setArguments(bundle);
                        FragmentManager supportFragmentManager = cameraActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        cropFragment.show(transaction, "MagnifierImageCropHelper");
                    }
                }
                // Runs on every success, whether or not the crop dialog was opened.
                cameraActivity.updateCaptureState(-1);
                ImageSettings.showQualityWarningIfLong(cameraActivity, cameraActivity.captureStartTime);
            }
        }
        // Always returns null, because the callback is used only for its effects.
        return null;
    }
}
