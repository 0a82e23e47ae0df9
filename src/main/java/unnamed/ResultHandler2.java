/*
 * Takes the finished result of a background task and runs the matching screen update. The
 * constructor's branch number picks one case of map, and target and helper are cast to the screen
 * or helper object and to its dialog, progress helper or callback. Most cases first dismiss the
 * dialog and then either report the task's error as a toast or alert or act on the result. Acting
 * on the result can mean opening a success screen, posting EventBus refresh events or finishing an
 * activity with a result. map returns null in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.DecodeFormat;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.activity.ManualSaveToCloudActivity;
import com.cv.docscanner.activity.ManualUploadHistoryActivity;
import com.cv.docscanner.activity.MoveFilesActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.activity.SignatureImportActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.BatchEditorHelper;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.FilterBatchModel;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshFolder;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshMainList;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshSignatureList;
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.cv.bellafen.editor.activity.BaseEditorActivity;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;

import java.io.File;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

/**
 * One class serves many screens; which one depends on the branch chosen at construction, and the
 * objects passed in must match what that branch casts them to.
 */
public final class ResultHandler2 implements ValueMapper {
    /**
     * Selects the case in map; numbers with no case of their own, such as 4 or 8, fall through to
     * the default signature-import path.
     */
    public final int branch;

    /**
     * The screen or helper being updated; each case casts it to its own type, so a mismatched
     * object fails with ClassCastException when map runs.
     */
    public final Object target;
    /**
     * The dialog, progress helper or callback paired with target; like target, it is cast per
     * case.
     */
    public final Object helper;
    public ResultHandler2(int branch,Object target,Object helper) {
        this.branch =branch;
        this.target = target;
        this.helper =helper;
    }

    /**
     * Shortcut for the import/export settings screen; it fixes the branch at 7, so map runs the
     * export-success case.
     */
    public ResultHandler2(ProgressDialogHelper helper, ImportExportSettings target) {
        this.branch = 7;
        this.helper = helper;
        this.target = target;
    }

    /**
     * Called once the task has finished; reads result through isFaulted, getError and getResult,
     * and never passes a value on.
     */
    @Override
    public final Object map(TaskResult result) {
        switch (branch) {
            case 0:
                final CollectorFactory collectorFactory = (CollectorFactory) target;
                final ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) helper;
                // Returns before touching the progress dialog or showing anything when the PDF
                // screen is already destroyed.
                if (ActivityUtils.isActivityDestroyed((AdvancePDFActivity) collectorFactory.primary)) {
                    return null;
                }
                progressDialogHelper.dismiss();
                // The cancel flag wins over the outcome: a cancelled run only shows the cancelled
                // toast, even if the task produced a result.
                if (progressDialogHelper.cancelled) {
                    ToastHelper.showToast(ModuleAppConfig.instance, R.string.progress_has_been_cancelled, (AdvancePDFActivity) collectorFactory.primary, Toast.LENGTH_SHORT);
                    return null;
                } else if (result.isFaulted() || result.getResult() == null) {
                    // A fault or a null result that carries no error ends silently, without an
                    // alert.
                    if (result.getError() == null) {
                        return null;
                    }
                    DocScannerUtils2.showAlert((AdvancePDFActivity) collectorFactory.primary, null, ErrorLogger.getErrorMessage(result.getError()));
                    return null;

                } else {
                    // On success the result must be a SuccessInfoModel, which is handed straight
                    // to the success screen.
                    ShareHelper.startSuccessActivity((AdvancePDFActivity) collectorFactory.primary, (SuccessInfoModel) result.getResult());
                    return null;
                }
            case 1:
                AdvancePdfUiHelper ui = (AdvancePdfUiHelper) target;
                final SaveOptions saveOptions = (SaveOptions) helper;
                // The loading flag and bar are reset before the fault check, so the bar hides in
                // every outcome; a fault then ends silently.
                ui.isLoading = false;
                ui.hideLoadingBar();
                if (result.isFaulted()) {
                    return null;
                }
                // A non-null result is an already saved item; the prompt lets the user save again
                // anyway or open that existing item.
                if (result.getResult() != null) {
                    final FolderListItem pdfModel = (FolderListItem) result.getResult();
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ui.activity, 0);
                    builder.setCancelable(true);
                    builder.setMessage(R.string.pdf_is_already_saved_msg);
                    builder.setTitle(R.string.pdf_import_confirmation);
                    // Save button and view button carry the same UI helper, with the save options
                    // and the found item respectively.
                    builder.setPositiveButton(R.string.save, new PdfToggleClickListener(ui, saveOptions, 0));
                    builder.setNegativeButton(R.string.view_doc, new DialogClickListener(1,ui,pdfModel));
                    builder.show();
                } else {
                    // Saved as the save button of the duplicate prompt does (PdfToggleClickListener).
                    ui.saveWithPathCheck(saveOptions.allDocuments, saveOptions.fileType == FileTypeEnum.PDF);
                }
                return null;
            case 2:
                AdvancePdfUiHelper pdfUi = (AdvancePdfUiHelper) target;
                PdfToolListener listener = (PdfToolListener) helper;
                AdvancePDFActivity pdfActivity = pdfUi.activity;
                // The loading state is reset on the activity's current pdfViewComponents, not on
                // pdfUi, so this still works if the activity has swapped its UI helper.
                AdvancePdfUiHelper activeUi = pdfActivity.pdfViewComponents;
                activeUi.isLoading = false;
                activeUi.hideLoadingBar();
                // Tests getError rather than isFaulted; the listener's success is called only when
                // no error is present.
                if (result.getError() != null) {
                    Toast.makeText(pdfActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();

                    return null;
                }
                listener.success();
                return null;
            case 3:
                CropSelection cropSelection = (CropSelection) target;
                final com.afollestad.materialdialogs.MaterialDialog cropDialog = (com.afollestad.materialdialogs.MaterialDialog) helper;
                final ImageActivity imageActivity = (ImageActivity) cropSelection.primary;
                // The crop dialog is dismissed first; a DSException is shown to the user, any
                // other error is only logged.
                DocScannerUtils2.dismissSafely(cropDialog);
                if (result.isFaulted()) {
                    if (result.getError() instanceof DSException) {
                        DocScannerUtils2.showAlert(imageActivity, null, ErrorLogger.getErrorMessage(result.getError()));
                    } else {
                        ErrorLogger.log(result.getError());
                    }
                }
                // The image screen is refreshed whatever the outcome, so it reflects whatever the
                // task managed to change.
                imageActivity.refreshState();
                return null;

            case 5:
                ColorModelViewHolder colorHolder = (ColorModelViewHolder) target;
                ColorModelItem item = (ColorModelItem) helper;
                // The label's tag records which colour option the holder currently shows.
                View view = colorHolder.label;

                if (result.isFaulted()) {
                    return null;
                }
                if (result.getResult() == null) {
                    return null;
                }

                // only bind when the view still shows the same item
                if (!(view.getTag() != null && view.getTag() == item.colorOption)) {
                    return null;
                }
                colorHolder.icon.setImageBitmap((Bitmap) result.getResult());
                return null;

        case 6:
            ImageListMenuHandler handler = (ImageListMenuHandler) target;
            // Dialog dismissed in every outcome.
            DocScannerUtils2.dismissSafely((com.afollestad.materialdialogs.MaterialDialog) helper);
            if (result.isFaulted()) {
                ErrorLogger.getErrorMessage(result.getError());
            } else {
                // On success the list reloads its items first, then file, folder and favourite
                // refresh events tell other screens to reload.
                handler.refreshItems();
                EventBus.getDefault().post((new UtilBusEvent.Refreshfile()));
                EventBus.getDefault().post((new UtilBusEvent.RefreshFolder()));
                EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
            }
            return null;
        case 7:
                final ProgressDialogHelper progressDialog = (ProgressDialogHelper) helper;
                final ImportExportSettings settingsActivity = (ImportExportSettings) target;
                // The progress dialog closes in every outcome before either the alert or the
                // success screen appears.
                progressDialog.dismiss();
                if (result.isFaulted()) {
                    DocScannerUtils2.showAlert(settingsActivity, null, ErrorLogger.getErrorMessage(result.getError()));
                } else {
                    // The result must be a SuccessMessageHolder; its model gets the export header
                    // title and EXPORT thumbnail type before the success screen opens.
                    SuccessInfoModel info = ((SuccessMessageHolder) result.getResult()).model;
                    info.setHeaderTitle(ModuleAppConfig.instance.getString(R.string.export_successfully));
                    info.setThumbType(SuccessInfoModel.THUMB_TYPE.EXPORT);
                    ShareHelper.startSuccessActivity(settingsActivity, info);
                }
                return null;
            case 10:
                BatchImageListFragment listFragment = (BatchImageListFragment) target;
                // Same flow as the list menu case: dismiss, and on success refresh the pager and
                // post the three refresh events.
                DocScannerUtils2.dismissSafely((com.afollestad.materialdialogs.MaterialDialog) helper);
                if(!result.isFaulted()) {
                    listFragment.refreshPagerItems();
                    EventBus.getDefault().post((new UtilBusEvent.Refreshfile()));
                    EventBus.getDefault().post((new UtilBusEvent.RefreshFolder()));
                    EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
                }else {
                    ErrorLogger.getErrorMessage(result.getError());
                }
                return null;

            case 11:
                LocalBackupManager backupManager = (LocalBackupManager) target;
                ProgressCallback cb = (ProgressCallback) helper;
                // When the host activity is finishing or destroyed this returns early, so the
                // callback hears nothing, neither error nor completion.
                if (backupManager.activity.isFinishing() || backupManager.activity.isDestroyed()) {
                    return (null);
                }

                if (result.isFaulted()) {
                    // The error is reported first, then handed to the callback so the caller can
                    // end its own progress state.
                    LocalBackupManager.reportSyncError(result.getError());
                    cb.onError(result.getError());
                    return null;
                }

                // Only Boolean.TRUE starts the backup straight away; false or null both lead to
                // the confirmation dialog below.
                if (Boolean.TRUE.equals(result.getResult())) {
                    backupManager.runBackup(true, cb);
                    return null;
                }

                // The dialog listener gets the manager and callback with mode 2, so confirming can
                // carry the backup on with the same callback.
                backupManager.showConfirmDialog(ModuleAppConfig.instance.getString(R.string.local_backup_folder_summary),
                        new BackupDialogListener(backupManager, cb, 2));
                return null;
            case 12:
                ManualSaveToCloudActivity saveActivity = (ManualSaveToCloudActivity) target;
                ProgressDialogHelper saveProgress = (ProgressDialogHelper) helper;
                // The cloud list is rebuilt before the error check, so it shows the current state
                // whether or not the task failed.
                saveProgress.dismiss();
                saveActivity.cloudItemsController.set(saveActivity.buildCloudList());
                if (result.getError() != null) {
                    Toast.makeText(saveActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                    return null;
                }
                return null;
            case 13:
                ManualUploadHistoryActivity historyActivity = (ManualUploadHistoryActivity) target;
                com.afollestad.materialdialogs.MaterialDialog historyDialog = (com.afollestad.materialdialogs.MaterialDialog) helper;
                // Dialog dismissed and, after any error toast, progress reset to zero and history
                // reloaded in every outcome.
                DocScannerUtils2.dismissSafely(historyDialog);
                if (result.isFaulted()) {
                    Toast.makeText(historyActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                }
                historyActivity.updateProgress(0, 0, false);
                historyActivity.refreshHistory();
                return null;
            case 14:
                MoveFilesActivity moveActivity = (MoveFilesActivity) target;
                com.afollestad.materialdialogs.MaterialDialog dialog=(com.afollestad.materialdialogs.MaterialDialog) helper;
                DocScannerUtils2.dismissSafely(dialog);
                if (result.isFaulted()) {
                    Toast.makeText(moveActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                } else {
                    // On success the screen finishes first; the toast still uses its context to
                    // show the transfer type's success message.
                    moveActivity.finish();
                    Toast.makeText(moveActivity, moveActivity.transferModel.transferType.getSuccessMSG(), Toast.LENGTH_SHORT).show();
                }
                return null;
            case 15:
                MultiDocsHelper multiDocsHelper = (MultiDocsHelper) target;
                com.afollestad.materialdialogs.MaterialDialog pDialog =(com.afollestad.materialdialogs.MaterialDialog) helper;
                BaseEditorActivity baseEditorActivity = multiDocsHelper.activity;
                DocScannerUtils2.dismissSafely(pDialog);
                // A null result counts as failure too; the toast joins the generic message with
                // the error text on a new line.
                if (result.isFaulted() || result.getResult() == null) {
                    Toast.makeText(baseEditorActivity, ModuleAppConfig.instance.getString(R.string.unable_to_process_request) + "\n" + ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_LONG).show();
                    return null;
                }
                // The reset event goes out before the state changes below, so the editor clears
                // the old image first.
                baseEditorActivity.getEventBus().post(new ResetEditorEvent());
                // The file model at the helper's current index is the one whose source image the
                // result path points to.
                FileDataModel fileDataModel = (FileDataModel) multiDocsHelper.document.getFileDataModels().get(multiDocsHelper.currentIndex);
                BitmapUtils bitmapUtils = (BitmapUtils) baseEditorActivity.getStateHandler().getState(BitmapUtils.class);
                // imagePath is a static field of BitmapUtils, so the path is shared with every
                // holder of that class, not only this state object.
                BitmapUtils.imagePath = (String) result.getResult();
                AppLog.log("MultiDocsHelper: Loading src img:".concat(ActivityUtils.describePath((String) result.getResult())));
                bitmapUtils.fileDataModel = fileDataModel;
                // Posted after all the field updates above.
                baseEditorActivity.getEventBus().post(new SourceImageLoadedEvent());
                return null;
            case 16:
                BatchEditorHelper batchHelper = (BatchEditorHelper) target;
                ActionCallback2 batchIndicator = (ActionCallback2) helper;
                NewBatchEditorActivity batchActivity = batchHelper.editorActivity;
                // When the batch editor is no longer alive nothing runs: the loading flag stays
                // set and the indicator is not called.
                if (batchActivity.isAlive) {
                    batchHelper.loading = false;
                    batchActivity.hideProgress();
                    // The indicator is optional; when given, it is called after the progress is
                    // hidden, before any error toast.
                    if (batchIndicator != null) {
                        batchIndicator.onAction();
                    }
                    if (result.isFaulted()) {
                        Toast.makeText(batchActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_LONG).show();
                    }
                }
                return null;
            case 18:
                OcrResultFragment ocrFragment = (OcrResultFragment) target;
                ProgressDialogHelper ocrProgress =(ProgressDialogHelper) helper;
                ocrProgress.dismiss();
                // Called whatever the outcome; this branch never inspects the result (the OCR
                // text is re-read from the database).
                ocrFragment.refreshContent();
                return null;
            case 19:
                SelectionManager selectionManager= (SelectionManager) target;
                ProgressDialogHelper textProgress= (ProgressDialogHelper) helper;
                // The selection manager's host is the PDF screen whose text was extracted.
                AdvancePDFActivity textActivity = (AdvancePDFActivity) selectionManager.host;
                // Progress dismissed before either the error toast or the text dialog.
                textProgress.dismiss();
                if (result.isFaulted()) {
                    Toast.makeText(textActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_LONG).show();
                    return null;
                }
                final String pdfText = (String) result.getResult();
                // TextUtils.isEmpty covers both null and "", so a null result also gives the
                // no-text toast.
                if (!TextUtils.isEmpty(pdfText)) {
                    MaterialDialog.Builder textDialog = new MaterialDialog.Builder(textActivity);
                    textDialog.title(R.string.pdf_to_text);
                    textDialog.content(R.string.do_want_to_copy_text_or_save_as_text_file);
                    textDialog.cancelable(false);
                    textDialog.canceledOnTouchOutside(false);
                    // Auto-dismiss is off and the dialog cannot be cancelled, so it stays open
                    // until one of the two actions handles it.
                    textDialog.autoDismiss(false);
                    textDialog.positiveText(ModuleAppConfig.instance.getString(R.string.save_as_text));
                    // The same PdfTextAction class handles both buttons: mode 1 for the
                    // save-as-text button and mode 0 for the copy button.
                    textDialog.onPositive(new PdfTextAction(selectionManager, pdfText, 1));
                    textDialog.negativeText(ModuleAppConfig.instance.getString(R.string.copy_text));
                    textDialog.onNegative(new PdfTextAction(selectionManager, pdfText, 0));
                    textDialog.show();
                } else {
                    ToastHelper.showToast(ModuleAppConfig.instance, R.string.sorry_no_text_to_clipboard, textActivity, Toast.LENGTH_SHORT);

                }
                return null;
            case 20:
                PESEditActivity editActivity = (PESEditActivity) target;
                com.afollestad.materialdialogs.MaterialDialog editDialog=(com.afollestad.materialdialogs.MaterialDialog) helper;
                // Dialog dismissed, then failure also covers a returned file that no longer exists
                // on disk; a toast appears only when there is an error to show.
                editDialog.dismiss();
                if (result.isFaulted() || result.getResult() == null || !((File) result.getResult()).exists()) {
                    if (result.getError() != null) {
                        Toast.makeText(editActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
                // The request code the editor was opened with decides where the file goes; codes
                // other than these three drop the result without feedback.
                if (editActivity.requestCode == 4 || editActivity.requestCode == 101) {
                    editActivity.applyImage((File) result.getResult());

                } else if (editActivity.requestCode == 121) {
                    File file = (File) result.getResult();
                    StickerModel stickerModel = new StickerModel(file);
                    // The sticker is locked so it can be neither edited nor removed once placed.
                    stickerModel.editable = false;
                    stickerModel.removable = false;
                    StickerOpenMode openType = StickerOpenMode.ADD_PHOTO;
                    StickerComponentItem stickerItem = new StickerComponentItem(stickerModel, openType);
                    ((ScreenStackController) editActivity.getStateHandler().getState(ScreenStackController.class)).replaceWith(stickerItem);
                }
                return null;
            case 23:
                final com.afollestad.materialdialogs.MaterialDialog migrationDialog = (com.afollestad.materialdialogs.MaterialDialog) target;
                final AppMainActivity mainActivity = (AppMainActivity) helper;
                //save in preference that migration is done
                if (!result.isFaulted() && result.getResult() != null) {
                    ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DATA_MIGRATION_KEY", true);
                }
                //refresh list after migration is done
                EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
                EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
                DocScannerUtils2.dismissSafely(migrationDialog);
                // An alert appears only for a failure that carries an error; a null result alone
                // stays silent.
                if (result.isFaulted() || result.getResult() == null) {
                    if (result.getError() != null) {
                        DocScannerUtils2.showAlert(mainActivity, null, ErrorLogger.getErrorMessage(result.getError()));
                    }
                }
                return null;
            case 25:
                SignatureActivity signatureActivity = (SignatureActivity) target;
                com.afollestad.materialdialogs.MaterialDialog signatureDialog=(com.afollestad.materialdialogs.MaterialDialog) helper;
                // Same checks as the editor case: the dialog closes, and a failure or missing file
                // ends with at most an error toast.
                signatureDialog.dismiss();
                if (result.isFaulted() || result.getResult() == null || !((File) result.getResult()).exists()) {
                    if (result.getError() != null) {
                        Toast.makeText(signatureActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
                // Before the result is returned, the user is told of the save and the signature
                // list is refreshed.
                Toast.makeText(signatureActivity, R.string.signature_saved_successfully, Toast.LENGTH_SHORT).show();
                //refresh signature list
                EventBus.getDefault().post(new UtilBusEvent.RefreshSignatureList());
                // The camera's caller (its answer handed here) gets the saved signature.
                Intent answer = new Intent();
                // The caller gets a completion flag and the saved signature's path.
                answer.putExtra("SIGNATURE_PROCESS_COMPLETE", true);
                answer.putExtra("SIGNATURE_SELECTION", ((File) result.getResult()).getPath());
                // The result is set before finish so it is delivered to the calling activity.
                signatureActivity.setResult(Activity.RESULT_OK, answer);
                signatureActivity.finish();
                return null;
                default:
                    // Runs for branch 24 and for any branch number without a case of its own.
                    SignatureImportActivity importActivity = (SignatureImportActivity) target;
                    com.afollestad.materialdialogs.MaterialDialog importDialog=(com.afollestad.materialdialogs.MaterialDialog) helper;
                    importDialog.dismiss();
                    if (result.isFaulted() || result.getResult() == null || !((File) result.getResult()).exists()) {
                        if (result.getError() != null) {
                            Toast.makeText(importActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                        }
                        return null;
                    }
                    // In OPEN mode the new signature is previewed and the import screen closes; in
                    // PDF_EDIT mode the path goes back to the caller.
                    if (importActivity.mode.equals(SignatureImportActivity.Mode.OPEN)) {
                        Toast.makeText(importActivity, R.string.signature_saved_successfully, Toast.LENGTH_SHORT).show();
                        //refresh signature list
                        EventBus.getDefault().post(new UtilBusEvent.RefreshSignatureList());
                        SignatureFileLoader.openSignaturePreview(importActivity, 0, false);
                        importActivity.finish();
                    }
                    else if (importActivity.mode.equals(SignatureImportActivity.Mode.PDF_EDIT)) {
                        // For any other mode the dialog is only dismissed and the import screen
                        // stays open.
                        Intent data = new Intent();
                        data.putExtra("SIGNATURE_PATH", ((File) result.getResult()).getPath());
                        importActivity.setResult(Activity.RESULT_OK, data);
                        importActivity.finish();
                    }
                    return null;
        }
    }
}
