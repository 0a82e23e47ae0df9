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
 * Shared click listener that picks one of many actions by the type code it was built with. The
 * target must be of the class that type expects, or the cast in onClick throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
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
        // Each case returns as soon as its single action is done. Any type not listed, including
        // negative ones, falls to default and is treated as a SettingsNativeActivity.
        switch (type) {
            case 0:
                HelpAndFaqActivity activity = (HelpAndFaqActivity) target;
                activity.finish();
                return;
            case 2:
                HelpOrFAQWebViewActivity activity2 = (HelpOrFAQWebViewActivity) target;
                activity2.loadContent();
                return;
            case 3:
                BsMenuHandler bsMenuHandler = (BsMenuHandler) target;
                ImageActivity imageActivity = bsMenuHandler.ImageActivity;
                try {
                    View inflate = imageActivity.getLayoutInflater().inflate(R.layout.inflate_jump_to_layout, null);
                    TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.page_number_input);
                    TextView textView = (TextView) inflate.findViewById(R.id.total_page_txt);
                    // The total shown is the size of the page list, so a list of 10 pages shows
                    // 10. Case 4 likewise shows the full size of pagerItems.
                    int size = ((ArrayList) imageActivity.imageAdapter.getAdapterItems()).size();
                    textView.setText(ModuleAppConfig.instance.getString(R.string.total_page_number) + " " + size);
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(imageActivity);
                    dialogBuilder.customView(inflate, true);
                    dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.jump_to));
                    // autoDismiss is off, so the dialog stays open until a callback closes it.
                    // This lets bad page input be handled without losing the dialog.
                    dialogBuilder.autoDismiss(false);
                    dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.jump));
                    dialogBuilder.negativeText(R.string.cancel);
                    // Passes the shown total along with the input field, so the jump action can
                    // use the same upper bound the user sees. The trailing 6 selects the jump
                    // behaviour for this screen.
                    dialogBuilder.onPositive(new MultiActionListener(bsMenuHandler, textInputEditText, size, 6));
                    dialogBuilder.onNegative(new DismissListener(1));
                    dialogBuilder.show();
                    return;
                } catch (NumberFormatException unused) {
                    Toast.makeText(imageActivity, ModuleAppConfig.instance.getString(R.string.please_enter_valid_page_number), 0).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(imageActivity, ErrorLogger.log(e), 0).show();
                    return;
                }
            case 4:
                BatchImageListFragment batchImageListFragment = (BatchImageListFragment) target;
                try {
                    View inflate2 = batchImageListFragment.getLayoutInflater().inflate(R.layout.inflate_jump_to_layout, null);
                    TextInputEditText textInputEditText2 = (TextInputEditText) inflate2.findViewById(R.id.page_number_input);
                    TextView textView2 = (TextView) inflate2.findViewById(R.id.total_page_txt);
                    int size2 = batchImageListFragment.pagerItems.size();
                    textView2.setText(ModuleAppConfig.instance.getString(R.string.total_page_number) + " " + size2);
                    MaterialDialog.Builder dialogBuilder2 = new MaterialDialog.Builder(batchImageListFragment.context);
                    dialogBuilder2.customView(inflate2, true);
                    dialogBuilder2.title(ModuleAppConfig.instance.getString(R.string.jump_to));
                    dialogBuilder2.autoDismiss(false);
                    dialogBuilder2.positiveText(ModuleAppConfig.instance.getString(R.string.jump));
                    dialogBuilder2.negativeText(R.string.cancel);
                    dialogBuilder2.onPositive(new MultiActionListener(batchImageListFragment, textInputEditText2, size2, 7));
                    dialogBuilder2.onNegative(new DismissListener(5));
                    dialogBuilder2.show();
                    return;
                } catch (NumberFormatException unused2) {
                    ToastHelper.showToast(ModuleAppConfig.instance, R.string.please_enter_valid_page_number, batchImageListFragment.context, 0);
                    return;
                } catch (Exception e) {
                    Toast.makeText(batchImageListFragment.context, ErrorLogger.log(e), 0).show();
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
            case 10:
                Activity messagingActivity = (Activity) target;
                // Opens the system details screen for this app, addressed by its package name in a
                // "package:" URI.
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
                // The editor's HTML is read back through JavaScript. The result arrives later on
                // the callback, not as the return value of this call.
                notesOnDocumentActivity.editor.evaluateJavascript("(function(){return RE.getHtml();})();", new JsValueCallback(notesOnDocumentActivity, 1));
                return;
            case 14:
                Dialog dialog = ((OcrResultFragment) target).dialog;
                // The dialog may not have been created, so it is only dismissed when it is
                // non-null.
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
                View inflate3 = LayoutInflater.from(ModuleAppConfig.instance).inflate(R.layout.inflate_switch_layout, null);
                Switch autoSwitch = (Switch) inflate3.findViewById(R.id.switch_btn);
                autoSwitch.setText(ModuleAppConfig.instance.getString(R.string.auto_recognizing_text_desc));
                autoSwitch.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(OcrMessageLayout.AUTO_RECOGNIZE_KEY, false));
                // i is still 0 here, because only case 20 changes it.
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(ocrMessageLayout.activity, i);
                alertDialogBuilder.setTitle(ModuleAppConfig.instance.getString(R.string.auto_recognize));
                alertDialogBuilder.setView(inflate3);
                // The dialog cannot be cancelled by tapping outside or pressing back, so the
                // switch value is applied only through OK.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton(ModuleAppConfig.instance.getString(R.string.ok), new DialogClickListener(7, ocrMessageLayout, autoSwitch));
                alertDialogBuilder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.cancel), new DismissListener(i));
                alertDialogBuilder.show();
                return;
            case 17:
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
                // The launch only happens when the camera settings are enabled. Otherwise the
                // click does nothing.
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
                Intent intent2 = new Intent(barcodeResultHelper.activity, NewGalleryActivity.class);
                // Limits the gallery to picking one image. The result comes back to the activity
                // with request code 5.
                intent2.putExtra("MAX_IMAGE_SELECTION", 1);
                barcodeResultHelper.activity.startActivityForResult(intent2, 5);
                return;
            case 26:
                SavedQRActivity.onNavigationClick((SavedQRActivity) target, view);
                return;
            case 27:
                WatermarkHistoryFragment watermarkHistoryFragment = (WatermarkHistoryFragment) target;
                // With a selection active, the first tap only clears it. The fragment is dismissed
                // only when nothing is selected.
                if (!watermarkHistoryFragment.selection.getSelectedItems().isEmpty()) {
                    watermarkHistoryFragment.selection.deselect();
                    return;
                } else {
                    watermarkHistoryFragment.dismiss();
                    return;
                }
            default:
                SettingsNativeActivity settingsNativeActivity = (SettingsNativeActivity) target;
                settingsNativeActivity.finish();
                return;
        }
    }
}
