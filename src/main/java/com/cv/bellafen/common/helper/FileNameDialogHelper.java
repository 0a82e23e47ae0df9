/*
 * Shows a one-field dialog and reports the outcome to a FileNameCallback. A trimmed, non-empty
 * name goes to onFileNameEntered, and any other way of closing the dialog calls onCancel.
 */
package com.cv.bellafen.common.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

/** Asks for an output file name: a name entered and confirmed is handed on, anything else cancels. */
public final class FileNameDialogHelper {

    private FileNameDialogHelper() {
    }

    public static void showFileNameDialog(Activity activity, final FileNameCallback callback) {
        // The flag is held in an array so the lambdas can set it; the dismiss listener reads it.
        final boolean[] entered = {false};
        new MaterialDialog.Builder(activity)
                .title(R.string.file_name)
                .input(activity.getString(R.string.file_name), "", false, (dialog, input) -> {
                    String name = input.toString().trim();
                    // A blank entry leaves the flag unset, so the dismiss that follows reports
                    // onCancel.
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    entered[0] = true;
                    callback.onFileNameEntered(name);
                })
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .dismissListener(dialog -> {
                    if (!entered[0]) {
                        callback.onCancel();
                    }
                })
                .show();
    }
}
