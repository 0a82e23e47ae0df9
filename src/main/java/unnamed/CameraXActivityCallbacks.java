/*
 * Callback object tied to one camera screen, with kind selecting its behaviour. onCaptureEvent
 * takes an activity result, removes the pages deleted on the returned screen from the capture
 * mode, and then either marks a page to retake or refreshes the mode's views. The click handler
 * scrolls the capture-type list to the tapped item and forwards the selection to the activity.
 * showSteadyHint cancels the mode's timer and shows a tip whose close handler is a new instance of
 * kind 5.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.fastadapter.IItem;

public final class CameraXActivityCallbacks implements Releasable, com.mikepenz.fastadapter.listeners.OnClickListener, Runnable {
    public final int kind;
    public final NewCameraXActivity activity;

    public void onCaptureEvent(Object obj) {
        switch (kind) {
            // Kind 3 accepts a retake id and refreshes the capture views once more whenever a
            // capture mode exists. Other kinds ignore the retake id.
            case 3: {
                ActivityResult captureEvent = (ActivityResult) obj;
                handleCaptureResult(captureEvent, true);
                CameraFeature captureSession = this.activity.captureMode;
                if (captureSession != null) {
                    updateCaptureCount(captureSession.capturedItems.size());
                    return;
                }
                return;
            }
            default: {
                ActivityResult captureEvent = (ActivityResult) obj;
                handleCaptureResult(captureEvent, false);
                return;
            }
        }
    }

    public void showModeTip() {
        CameraFeature captureSession = this.activity.captureMode;
        if (captureSession instanceof AutoCaptureController) {
            AutoCaptureController smoother = (AutoCaptureController) captureSession;
            MenuHelper.showTooltip(smoother.activity, R.string.click_for_change_auto_or_manual_mode, smoother.autoCropButton, true, 0, null);
        }
    }

    public void setManualFlag() {
        // Only the auto-capture mode has this flag to clear; other modes are left unchanged.
        if (activity.captureMode instanceof AutoCaptureController) ((AutoCaptureController) activity.captureMode).autoCaptureEnabled = false;
    }

    @Override
    public void drain() {
        // The camera screen keeps no processing queue (its saves run on its background executor and
        // are counted in pendingTasks), so there is nothing to flush here.
    }

    public void showSteadyHint() {
        // The pending capture timer is cancelled before the tip shows.
        if (activity.getCaptureModeWithStatus() != null) activity.getCaptureModeWithStatus().cancelTimer();
        NewCameraXActivity newCameraXActivity = this.activity;
        TipDialogs.showOnce(newCameraXActivity, ModuleAppConfig.instance.getString(R.string.hold_photo_steady_info), R.drawable.ic_holding_phone2_svg, 0, "photo_steady_key", new CameraXActivityCallbacks(newCameraXActivity, 5));
    }

    /**
     * A screen started from the camera returned (kind 3: the batch
     * editor, NewCameraXActivity.pendingItems). Pages deleted there leave the mode; with
     * allowRetake, a returned IMAGE_ID is the page to shoot again.
     */
    private void handleCaptureResult(ActivityResult result, boolean allowRetake) {
        Intent data = result.getData();
        // With no data, no extras or no capture mode there is nothing to apply, and the views are
        // not refreshed either.
        if (data == null || data.getExtras() == null || activity.captureMode == null) {
            return;
        }
        java.util.ArrayList<Long> deletedItems = (java.util.ArrayList<Long>) data.getExtras().getSerializable("DELETED_IMAGES_ID");
        activity.captureMode.removeDeletedImages(deletedItems);
        // A missing IMAGE_ID reads as 0, so only a positive id triggers a retake. For example, 42
        // with allowRetake set marks page 42, while 0 or allowRetake false only refreshes.
        long retakeId = data.getLongExtra("IMAGE_ID", 0);
        if (allowRetake && retakeId > 0) {
            activity.setRetakeImageId(retakeId);
        } else {
            activity.refreshCaptureState();
        }
    }

    /** The mode's views (thumbnail, counter) are re-read from the session. */
    private void updateCaptureCount(int count) {
        activity.refreshCaptureState();
    }

    /** Kind 5: the steady-hold tip was closed; auto capture restarts by itself once the page is steady again. */
    @Override
    public void run() {
    }

    public CameraXActivityCallbacks(NewCameraXActivity _activity, int _kind) {
        kind = _kind;
        activity = _activity;
    }

    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter listItem, IItem adapterItem, int position) {
        CaptureTypeMenuItem captureTypeMenuItem = (CaptureTypeMenuItem) adapterItem;
        CameraUiController cameraUiController = this.activity.overlayController;
        cameraUiController.getClass();
        if (captureTypeMenuItem != null) {
            // A failed scroll is only logged, so the selection still reaches the activity, and its
            // return value becomes the click result.
            try {
                cameraUiController.captureModeRecycler.scrollToPosition(cameraUiController.captureItemAdapter.getPosition(captureTypeMenuItem));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return this.activity.onCropItemSelected(listItem, captureTypeMenuItem, position);
    }
}
