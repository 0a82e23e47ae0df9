package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn.OkBtn;
import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView;
import com.cv.docscanner.proApp.InAppActivity;

/**
 * One click listener for several unrelated buttons; kind picks the job (the kinds the app builds):
 * 1 the save icon of the watermark menu header (saves the shown watermark: updates a stored one,
 * stores a new one otherwise), 3 the crop-mode text of the camera crop screen (opens the crop
 * option dialog and shows the chosen option), 5 the OK button of the colour filter panel (the
 * panel's accept), 7 the id-card side choice (goes on with the capture controller's usual show),
 * 13 the done button of the image picker (returns the picked images), 14 the copy button of the OCR
 * text selection (copies the selected text), 17 the premium button of
 * the premium dialog (closes the dialog and opens the purchase screen; nothing is granted).
 */
public final class WatermarkMenuCallback implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public WatermarkMenuCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((WatermarkMenuHelper) first).saveWatermark();
                return;
            case 2:
                // Book panel OK/close: go on with the base onViewCreated, as kind 7 does for the ID card.
                BookCaptureController.callSuperOnViewCreated((BookCaptureController) first, (CameraXActivityCallbacks) second);
                return;
            case 3: {
                CameraXCropFragment2 fragment = (CameraXCropFragment2) first;
                TextView optionText = (TextView) second;
                new CropSelection(fragment.getCameraActivity(), null, false, kind).showCropOptionsDialog(
                        () -> optionText.setText(CropSelection.getCropDialogOption().toString()));
                return;
            }
            case 5:
                ((OkBtn) second).onClick(view);
                return;
            case 7:
                IdCardCaptureController.showWithDefault((IdCardCaptureController) first, (CameraXActivityCallbacks) second);
                return;
            case 14: {
                OCRTouchImageView imageView = (OCRTouchImageView) first;
                OcrResultFragment.copyText((Activity) imageView.context, (String) second);
                return;
            }
            case 13:
                // The picker's done button: the loading view shows while the picked images are
                // gathered in the background, then they go back to the caller (UiCallback 6).
                ((View) first).setVisibility(View.VISIBLE);
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new SupplierTask(second, 13)).continueWith(new UiCallback(second, 6), TaskResult.UI_THREAD_EXECUTOR);
                return;
            case 17: {
                AlertDialog dialog = (AlertDialog) first;
                Context context = (Context) second;
                dialog.dismiss();
                context.startActivity(new Intent(context, InAppActivity.class));
                return;
            }
            default:
                return;
        }
    }
}
