/*
 * Routes a view click to one of many actions, chosen by the integer type fixed at construction and
 * applied to the stored target object. Each case casts target to the class that action needs, so a
 * type paired with a target of another class throws ClassCastException on click. Most cases close
 * a screen or run its back handling. Others build page-jump dialogs, open the system app-details
 * screen, read editor HTML through JavaScript, show a dialog with a switch, or start a one-image
 * gallery pick. Type values without a case reach the default branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import capture.QrCaptureMode;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.HelpAndFaqActivity;
import com.cv.docscanner.activity.HelpOrFAQWebViewActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.activity.LocalBackupSettings;
import com.cv.docscanner.activity.ManualSaveToCloudActivity;
import com.cv.docscanner.activity.ManualUploadHistoryActivity;
import com.cv.docscanner.activity.NewDocumentNameSettings;
import com.cv.docscanner.activity.NotesOnDocumentActivity;
import com.cv.docscanner.activity.PDFSettingActivity;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.OurAppModel;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.docscanner.protection.activity.ProtectionManagerActivity;
import com.cv.bellafen.advancepdfpreview.activity.PageAdjustmentActivity;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.cv.bellafen.qrgenratorpro.home_fragment.SavedQRActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

/**
 * Holds no state beyond its two final fields, so one instance performs the same action on every
 * click.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values from 0 to 27 have cases, and the gaps between
     * them fall to default.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must match what that branch casts it to.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int i = 0;
        Object target = this.target;
        switch (type) {
            case 0:
                // Here and in cases 6, 7, 12, 15, 19, 21 and 23 the click is a plain finish() on
                // the target activity.
                HelpAndFaqActivity activity = (HelpAndFaqActivity) target;
                activity.finish();
                return;
            case 2:
                HelpOrFAQWebViewActivity webViewActivity = (HelpOrFAQWebViewActivity) target;
                webViewActivity.loadContent();
                return;
            // Builds a page-jump dialog over ImageActivity; the typed page number is handled by
            // the positive listener, not by this method.
            case 3:
                BsMenuHandler bsMenuHandler = (BsMenuHandler) target;
                ImageActivity imageActivity = bsMenuHandler.ImageActivity;
                try {
                    View jumpToView = imageActivity.getLayoutInflater().inflate(R.layout.inflate_jump_to_layout, null);
                    TextInputEditText pageNumberInput = jumpToView.findViewById(R.id.page_number_input);
                    TextView totalPageText = jumpToView.findViewById(R.id.total_page_txt);
                    // The total shown is the size of the page list, so a list of 10 pages shows
                    // 10. Case 4 likewise shows the full size of pagerItems.
                    int size = ((ArrayList) imageActivity.imageAdapter.getAdapterItems()).size();
                    totalPageText.setText(ModuleAppConfig.instance.getString(R.string.total_page_number) + " " + size);
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(imageActivity);
                    dialogBuilder.customView(jumpToView, true);
                    dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.jump_to));
                    // With auto-dismiss off, pressing Jump or Cancel does not close the dialog by
                    // itself; closing is left to the listeners set below.
                    dialogBuilder.autoDismiss(false);
                    dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.jump));
                    dialogBuilder.negativeText(R.string.cancel);
                    // Kind 6 of MultiActionListener receives the menu handler, the input field and
                    // the page count taken above.
                    dialogBuilder.onPositive(new MultiActionListener(bsMenuHandler, pageNumberInput, size, 6));
                    dialogBuilder.onNegative(new DismissListener(1));
                    dialogBuilder.show();
                    return;
                } catch (NumberFormatException unused) {
                    Toast.makeText(imageActivity, ModuleAppConfig.instance.getString(R.string.please_enter_valid_page_number), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(imageActivity, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
                    return;
                }
            // Same dialog as case 3, but for the fragment: the count comes from pagerItems, the
            // dialog uses the fragment's context, and the listener kinds are 7 and 5.
            case 4:
                BatchImageListFragment batchImageListFragment = (BatchImageListFragment) target;
                try {
                    View jumpToView = batchImageListFragment.getLayoutInflater().inflate(R.layout.inflate_jump_to_layout, null);
                    TextInputEditText pageNumberInput = jumpToView.findViewById(R.id.page_number_input);
                    TextView totalPageText = jumpToView.findViewById(R.id.total_page_txt);
                    int size = batchImageListFragment.pagerItems.size();
                    totalPageText.setText(ModuleAppConfig.instance.getString(R.string.total_page_number) + " " + size);
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(batchImageListFragment.context);
                    dialogBuilder.customView(jumpToView, true);
                    dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.jump_to));
                    dialogBuilder.autoDismiss(false);
                    dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.jump));
                    dialogBuilder.negativeText(R.string.cancel);
                    dialogBuilder.onPositive(new MultiActionListener(batchImageListFragment, pageNumberInput, size, 7));
                    dialogBuilder.onNegative(new DismissListener(5));
                    dialogBuilder.show();
                    return;
                } catch (NumberFormatException unused) {
                    ToastHelper.showToast(ModuleAppConfig.instance, R.string.please_enter_valid_page_number, batchImageListFragment.context, 0);
                    return;
                } catch (Exception e) {
                    Toast.makeText(batchImageListFragment.context, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 6:
                LocalBackupSettings localBackupSettings = (LocalBackupSettings) target;
                localBackupSettings.finish();
                return;
            case 7:
                ManualSaveToCloudActivity manualSaveToCloudActivity = (ManualSaveToCloudActivity) target;
                manualSaveToCloudActivity.finish();
                return;
            case 8:
                ManualUploadHistoryActivity manualUploadHistoryActivity = (ManualUploadHistoryActivity) target;
                manualUploadHistoryActivity.handleBackPress();
                return;
            // Opens the system screen with this app's details; Uri.fromParts builds a package: URI
            // from the activity's own package name.
            case 10:
                Activity messagingActivity = (Activity) target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", messagingActivity.getPackageName(), null));
                messagingActivity.startActivity(intent);
                return;
            case 12:
                NewDocumentNameSettings newDocumentNameSettings = (NewDocumentNameSettings) target;
                newDocumentNameSettings.finish();
                return;
            case 13:
                NotesOnDocumentActivity notesOnDocumentActivity = (NotesOnDocumentActivity) target;
                // The HTML arrives asynchronously: evaluateJavascript hands the script's return
                // value to JsValueCallback kind 1, not to this method.
                notesOnDocumentActivity.editor.evaluateJavascript("(function(){return RE.getHtml();})();", new JsValueCallback(notesOnDocumentActivity, 1));
                return;
            case 14:
                // If the fragment has no dialog, the click does nothing.
                Dialog dialog = ((OcrResultFragment) target).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 15:
                OcrActivity ocrActivity = (OcrActivity) target;
                ocrActivity.finish();
                return;
            case 16:
                OcrMessageLayout ocrMessageLayout = (OcrMessageLayout) target;
                View switchView = LayoutInflater.from(ModuleAppConfig.instance).inflate(R.layout.inflate_switch_layout, null);
                Switch autoSwitch = switchView.findViewById(R.id.switch_btn);
                autoSwitch.setText(ModuleAppConfig.instance.getString(R.string.auto_recognizing_text_desc));
                // The switch starts from the stored preference and is unchecked when that
                // preference was never saved.
                autoSwitch.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(OcrMessageLayout.AUTO_RECOGNIZE_KEY, false));
                // i is 0: the dialog takes the context's default theme, and DismissListener kind 0.
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(ocrMessageLayout.activity, i);
                alertDialogBuilder.setTitle(ModuleAppConfig.instance.getString(R.string.auto_recognize));
                alertDialogBuilder.setView(switchView);
                // Not cancelable, so a back press or an outside touch cannot close it; only OK or
                // Cancel can.
                alertDialogBuilder.setCancelable(false);
                // OK passes the layout and the switch itself to DialogClickListener kind 7.
                alertDialogBuilder.setPositiveButton(ModuleAppConfig.instance.getString(R.string.ok), new DialogClickListener(7, ocrMessageLayout, autoSwitch));
                alertDialogBuilder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.cancel), new DismissListener(i));
                alertDialogBuilder.show();
                return;
            case 17:
                // Sharing is delegated to a static method that gets the model and the clicked
                // view.
                OurAppModel.ViewHolder.onShareClick((OurAppModel) target, view);
                return;
            case 18:
                PDFSettingActivity pDFSettingActivity = (PDFSettingActivity) target;
                pDFSettingActivity.onBackPressed();
                return;
            case 19:
                PageAdjustmentActivity pageAdjustmentActivity = (PageAdjustmentActivity) target;
                pageAdjustmentActivity.finish();
                return;
            case 21:
                PdfHeaderFooterSetting pdfHeaderFooterSetting = (PdfHeaderFooterSetting) target;
                pdfHeaderFooterSetting.finish();
                return;
            case 22:
                NewCameraXActivity newCameraXActivity = ((CameraUiController) target).activity;
                // Import starts only while the capture mode has captureEnabled set; otherwise the
                // click is ignored.
                if (newCameraXActivity.captureMode.captureEnabled) {
                    ImportActions.launch(newCameraXActivity);
                    return;
                }
                return;
            case 23:
                ProtectionManagerActivity protectionManagerActivity = (ProtectionManagerActivity) target;
                protectionManagerActivity.finish();
                return;
            case 24:
                QrCaptureMode barcodeResultHelper = (QrCaptureMode) target;
                Intent galleryIntent = new Intent(barcodeResultHelper.activity, NewGalleryActivity.class);
                // Limits the gallery to one selected image; the result comes back to the
                // activity's onActivityResult with request code 5.
                galleryIntent.putExtra("MAX_IMAGE_SELECTION", 1);
                barcodeResultHelper.activity.startActivityForResult(galleryIntent, 5);
                return;
            case 26:
                SavedQRActivity.onNavigationClick((SavedQRActivity) target, view);
                return;
            case 27:
                WatermarkHistoryFragment watermarkHistoryFragment = (WatermarkHistoryFragment) target;
                // A click with items selected only clears the selection, and a click with nothing
                // selected closes the fragment. With two items selected, it takes two clicks to
                // close.
                if (!watermarkHistoryFragment.selection.getSelectedItems().isEmpty()) {
                    watermarkHistoryFragment.selection.deselect();
                    return;
                } else {
                    watermarkHistoryFragment.dismiss();
                    return;
                }
            // Every type without its own case, including 1, 5, 9, 11, 20 and 25, treats target as
            // SettingsNativeActivity and finishes it.
            default:
                SettingsNativeActivity settingsNativeActivity = (SettingsNativeActivity) target;
                settingsNativeActivity.finish();
                return;
        }
    }
}
