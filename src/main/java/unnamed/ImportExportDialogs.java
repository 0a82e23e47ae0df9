/*
 * Builds the dialogs for restoring, importing and exporting documents. The restore path shows a
 * choice between keeping local data or backup data, and restoreFromSaf runs the restore on a
 * background executor behind an indeterminate progress dialog, then continues on the UI thread.
 * The export path can show a PDF warning whose neutral button opens PDF settings. Both import and
 * export dialogs hand the user's confirmation to an ImportExportClickListener built with a mode
 * number that tells the confirmation paths apart.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.activity.PDFSettingActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SAFImportModel;

import java.util.ArrayList;

public abstract class ImportExportDialogs {

    public static void showRestoreOptions(final Activity activity, final SAFImportModel safImportModel) {
        // The list order defines the choice indexes: keeping local data is index 0 and keeping the
        // backup is index 1.
        ArrayList<String> restoreOption = new ArrayList<>();
        restoreOption.add(ModuleAppConfig.instance.getString(R.string.restore_keep_local_msg));
        restoreOption.add(ModuleAppConfig.instance.getString(R.string.restore_keep_backup_msg));
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.restore_conflict_msg));
        // Back and outside taps can't close this dialog, so it ends only through the continue or
        // cancel button.
        dialogBuilder.cancelable(false);
        dialogBuilder.canceledOnTouchOutside(false);
        dialogBuilder.items(restoreOption);
        // Index 0 is preselected, so keeping local data is the default choice.
        dialogBuilder.itemsCallbackSingleChoice(0, new ChoiceCallback(28, safImportModel, activity));
        dialogBuilder.positiveText(R.string.continu);
        dialogBuilder.negativeText(R.string.cancel);
        dialogBuilder.onNegative(new CaseDispatcher(8));
        dialogBuilder.show();
    }

    public static void restoreFromSaf(final Activity activity, final SAFImportModel safImportModel) {
        // The progress helper is created and shown before the task starts, then passed to the
        // continuation.
        final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
        progressDialogHelper.indeterminate = true;
        progressDialogHelper.show();
        final ExecutorTask task = new ExecutorTask(activity, safImportModel);
        // The restore runs on the background executor, and its continuation runs on the UI thread
        // executor, where touching the dialog and activity is allowed.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task)
                .continueWith(new ProgressContinuation(progressDialogHelper, activity, 2), TaskResult.UI_THREAD_EXECUTOR);
    }

    public static void showPdfExportWarning(final ImportExportSettings activity, final boolean isExport) {
        String msg = ModuleAppConfig.instance.getString(R.string.save_all_pdf_msg_des);
        // When PDF search is enabled, the OCR slowness warning is appended straight after the base
        // message.
        if (CoroutineContextCheck.isPdfSearchEnabled()) {
            StringBuilder builder = new StringBuilder(msg);
            msg = builder.append(ModuleAppConfig.instance.getString(R.string.export_pdf_ocr_slow_warning)).toString();
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, 0);
        alertDialogBuilder.setMessage(msg);
        // Mode 1 marks a confirmation coming from the PDF warning, while mode 0 in
        // showImportExportDialog marks the first import or export dialog.
        alertDialogBuilder.setPositiveButton(R.string.continu, new ImportExportClickListener(activity, isExport, 1));
        // The null listener only creates the neutral button; its real click handler is set after
        // show.
        alertDialogBuilder.setNeutralButton(R.string.pdf_settings, null);
        alertDialogBuilder.setCancelable(true);
        AlertDialog alertDialogHandle = alertDialogBuilder.create();
        alertDialogHandle.show();
        // Buttons exist only once the dialog is shown, so this must follow show; -3 is
        // AlertDialog's neutral button, and replacing its view listener opens PDF settings without
        // the dialog dismissing itself.
        alertDialogHandle.getButton(-3).setOnClickListener(v -> activity.startActivity(new Intent(activity, PDFSettingActivity.class)));
    }

    public static void showImportExportDialog(final ImportExportSettings importExportSettings, boolean isExport) {
        //getting the text to show in the dialog
        int importStr = isExport ? R.string.export_documents : R.string.import_documents;
        String globalMsg = ModuleAppConfig.instance.getString(importStr);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(importExportSettings, 0);
        alertDialogBuilder.setTitle(globalMsg);
        alertDialogBuilder.setMessage(R.string.selection_location_msg);
        alertDialogBuilder.setPositiveButton(R.string.continu, new ImportExportClickListener(importExportSettings, isExport, 0));
        // The cancel button uses a shared dismiss listener selected by id 21.
        alertDialogBuilder.setNegativeButton(R.string.cancel, new DismissListener(21));
        alertDialogBuilder.setCancelable(true);
        //finally show
        alertDialogBuilder.show();
    }
}
