package com.cv.bellafen.common.helper;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import unnamed.PdfExportUtils;

/**
 * A loading dialog a screen shows while it works and dismisses when done (PDFConversionActivity
 * uses it): show() opens the app's indeterminate "loading" dialog.
 */
public final class ProgressHelper {
    public final Activity activity;
    public MaterialDialog dialog;

    public ProgressHelper(Activity activity) {
        this.activity = activity;
    }

    public ProgressHelper show() {
        dialog = PdfExportUtils.showLoadingDialog(activity);
        return this;
    }

    /** Closes the dialog if it is open; safe to call when show() failed. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
