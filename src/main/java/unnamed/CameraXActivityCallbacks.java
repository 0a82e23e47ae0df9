package unnamed;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItem;

import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * kind selects the capture behaviour; other interface methods ignore it.
 */
public final class CameraXActivityCallbacks implements Releasable, com.mikepenz.fastadapter.listeners.OnClickListener {
    public final int kind;
    public final NewCameraXActivity activity;

    public void onCaptureEvent(Object obj) {
        switch (kind) {
            // Kind 3 processes the capture with the flag set and then refreshes the shown count
            // from the session; with no session the count is left unchanged.
            case 3: {
                ActivityResultData captureEvent = (ActivityResultData) obj;
                activity.handleCaptureResult(captureEvent, true);
                CaptureSession captureSession = this.activity.captureSession;
                if (captureSession != null) {
                    this.activity.updateCaptureCount(captureSession.capturedImages.size());
                    return;
                }
                return;
            }
            default: {
                ActivityResultData captureEvent2 = (ActivityResultData) obj;
                activity.handleCaptureResult(captureEvent2, false);
                return;
            }
        }
    }

    public void showModeTip() {
        CaptureSession captureSession = this.activity.captureSession;
        // The tooltip is shown only when the session is a PolygonSmoother, which supplies the
        // context and toggle view.
        if (captureSession instanceof PolygonSmoother) {
            PolygonSmoother smoother = (PolygonSmoother) captureSession;
            MenuHelper.showTooltip(smoother.context, R.string.click_for_change_auto_or_manual_mode, smoother.modeToggleView, true, 0, null);
        }
    }

    public void setManualFlag() {
        activity.captureSession.manualMode = true;
    }

    @Override
    public void drain() {
        NewCameraXActivity newCameraXActivity = this.activity;
        // The queue may be absent, in which case nothing is flushed.
        if (newCameraXActivity.getProcessingQueue() != null) {
            newCameraXActivity.getProcessingQueue().flush();
        }
    }

    public void showSteadyHint() {
        // Auto capture stops before the steady tip shows; the key lets the tip dialog track it,
        // and kind 5 is the dialog's callback.
        activity.stopAutoCapture();
        NewCameraXActivity newCameraXActivity = this.activity;
        FileHelper.showTipDialog(newCameraXActivity.activityContext, ModuleAppConfig.instance.getString(R.string.hold_photo_steady_info), R.drawable.ic_holding_phone2_svg, 0, "photo_steady_key", new CameraXActivityCallbacks(newCameraXActivity, 5));
    }

    public CameraXActivityCallbacks(NewCameraXActivity _activity, int _kind) {
        kind = _kind;
        activity = _activity;
    }

    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter listItem, IItem adapterItem, int position) {
        CaptureTypeMenuItem captureTypeMenuItem = (CaptureTypeMenuItem) adapterItem;
        CameraUiController cameraUiController = this.activity.uiController;
        cameraUiController.getClass();
        // Scrolling to the chosen item is best effort; a failure is logged and selection still
        // proceeds.
        if (captureTypeMenuItem != null) {
            try {
                cameraUiController.captureModeRecycler.scrollToPosition(cameraUiController.animationHelper.getPosition(captureTypeMenuItem));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return this.activity.onCaptureTypeSelected(listItem, captureTypeMenuItem, position);
    }
}
