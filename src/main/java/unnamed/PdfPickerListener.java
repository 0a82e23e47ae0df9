/*
 * Dialog callback that starts a PDF picker for the main screen. Kind 1 sends an ACTION_GET_CONTENT
 * intent that allows multiple files, under request code 77. Any other kind launches the activity's
 * documentPickerLauncher for the PDF MIME type. Both paths dismiss the dialog afterwards. Two
 * further methods are also here: one nulls LockStateHelper's cached entries and then refreshes the
 * file list, and the other starts image capture.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.activity.AppMainActivity;

public final class PdfPickerListener implements MaterialDialog.SingleButtonCallback {
    public final int kind;
    public final MainScreenController controller;

    public PdfPickerListener(MainScreenController mainScreenController, int kind) {
        this.kind = kind;
        this.controller = mainScreenController;
    }

    public void onSheetClosed() {
        LockStateHelper.cachedEntries = null;
        FileHelper.refreshList(this.controller.activity, true);
    }

    public void onLongClick() {
        this.controller.launchImageCapture();
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        int kind = this.kind;
        MainScreenController mainScreenController = this.controller;
        switch (kind) {
            case 1:
                ComponentActivity componentActivity = mainScreenController.activity;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                // The activity's onActivityResult must match request code 77 to receive the chosen
                // files.
                componentActivity.startActivityForResult(intent, 77);
                dialog.dismiss();
                return;
            default:
                AppMainActivity appMainActivity = mainScreenController.activity;
                androidx.activity.result.ActivityResultLauncher<String[]> filePicker = appMainActivity.documentPickerLauncher;
                // launch takes an array of MIME types; the result is delivered to the callback
                // this launcher was registered with.
                filePicker.launch(new String[]{"application/pdf"});
                dialog.dismiss();
                return;
        }
    }
}
