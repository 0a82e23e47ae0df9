package com.cv.docscanner.cameraX;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

import unnamed.BackPressHandler;

/**
 * The camera screen's dialogs: the exit dialog (asked when leaving with captured pages) is
 * BackPressHandler kind 17's; the mode-switch dialog confirms a capture-type change while captured pages exist.
 */
public class CameraDialogHelper {
    public final NewCameraXActivity activity;

    public CameraDialogHelper(NewCameraXActivity activity) {
        this.activity = activity;
    }

    public void showExitDialog() {
        new BackPressHandler(activity, 17).handleOnBackPressed();
    }

    public void showSwitchModeDialog(MaterialDialog.SingleButtonCallback onConfirm, MaterialDialog.SingleButtonCallback onCancel) {
        new MaterialDialog.Builder(activity)
                .content(R.string.all_changes_lost_warning)
                .positiveText(R.string.ok)
                .onPositive(onConfirm)
                .negativeText(R.string.cancel)
                .onNegative(onCancel)
                .cancelable(false)
                .show();
    }
}
