package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.model.SAFImportModel;

/**
 * The import/export screen's backup steps (ImportExportClickListener). Kind 1: the import source
 * chosen on Continue (0 = a backup zip file, 1 = a backup folder) opens the matching system picker.
 * Kind 2: the backup zip the user named is written there in the background (ResultHandler2 shows
 * the result). Kinds 3 (zip) and 4 (folder): the picked backup goes to the restore-conflict choice.
 */
public final class ImportExportCallback implements ResultListener, MaterialDialog.ListCallbackSingleChoice {
    public final ImportExportSettings settings;
    public final int kind;

    public ImportExportCallback(ImportExportSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        if (which == 0) {
            ImportExportSettings.folderSaveHelper.selectFile("application/zip", new ImportExportCallback(settings, 3));
        } else {
            ImportExportSettings.folderSaveHelper.selectFolder(new ImportExportCallback(settings, 4));
        }
        return true;
    }

    @Override
    public void deliver(UriFilePair pickerData) {
        if (kind == 2) {
            final ProgressDialogHelper progress = new ProgressDialogHelper(settings);
            progress.indeterminate = true;
            progress.show();
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> BackupManager.exportBackupZip(pickerData, settings))
                    .continueWith(new ResultHandler2(progress, settings), TaskResult.UI_THREAD_EXECUTOR);
            return;
        }
        SAFImportModel model = new SAFImportModel();
        model.pickerData = pickerData;
        model.isZipFileImport = kind == 3;
        model.activity = settings;
        ImportExportDialogs.showRestoreOptions(settings, model);
    }
}
