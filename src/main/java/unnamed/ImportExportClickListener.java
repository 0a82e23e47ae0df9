/*
 * Handles clicks in the import/export settings dialogs. Kind 0 either opens the system
 * create-document picker for a zip backup or, when importing, shows a second dialog that chooses
 * between zip import and a deprecated backup folder. Any other kind hands folder selection to the
 * shared folder-save helper. The exporting flag given at construction decides which branch runs
 * and is carried into the action.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;

import java.util.ArrayList;

public final class ImportExportClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0 runs the picker or the import dialog, and every other value
     * runs folder selection.
     */
    public final int kind;
    public final ImportExportSettings settings;
    public final boolean exporting;

    public ImportExportClickListener(ImportExportSettings importExportSettings, boolean exporting, int kind) {
        this.kind = kind;
        this.settings = importExportSettings;
        this.exporting = exporting;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        boolean exporting = this.exporting;
        ImportExportSettings settings = this.settings;
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                if (exporting) {
                    FolderSaveHelper picker = ImportExportSettings.folderSaveHelper;
                    String fileName = BackupManager.createBackupFileName();
                    ImportExportCallback positiveCallback = new ImportExportCallback(settings, 2);
                    ComponentActivity activity = (BaseActivity) picker.activity;
                    // The callback is stored on the helper before the launch and stays set even if
                    // the launch below throws.
                    picker.pending = positiveCallback;
                    try {
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("application/zip");
                        intent.putExtra(Intent.EXTRA_TITLE, fileName);
                        // The picker's result comes back to the activity under request code
                        // 134510, so the result handler must check the same value.
                        activity.startActivityForResult(intent, 134510);
                    } catch (ActivityNotFoundException e) {
                        // No app can handle ACTION_CREATE_DOCUMENT, so the user is asked to enable
                        // a file manager.
                        DocScannerUtils2.showAlert(activity, null, ModuleAppConfig.instance.getString(R.string.please_enable_file_manager_to_access_data));
                    } catch (Throwable t) {
                        // Any other failure is wrapped and shown as a short toast instead of
                        // propagating.
                        Toast.makeText(activity, ErrorLogger.getErrorMessage(ErrorLogger.wrapException(t)), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Item order matters: index 0 is zip import and index 1 is the deprecated
                    // folder, and ImportExportCallback kind 1 receives the chosen index.
                    ArrayList importChoices = new ArrayList();
                    importChoices.add(ModuleAppConfig.instance.getString(R.string.select_zip_file_to_import));
                    importChoices.add(ModuleAppConfig.instance.getString(R.string.select_backup_folder_deprecated));
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(settings);
                    dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.select_import_data_type));
                    // The dialog can only be left through its buttons, not by back or by touching
                    // outside it.
                    dialogBuilder.cancelable(false);
                    dialogBuilder.canceledOnTouchOutside(false);
                    dialogBuilder.items(importChoices);
                    dialogBuilder.itemsCallbackSingleChoice(0, new ImportExportCallback(settings, 1));
                    dialogBuilder.positiveText(R.string.continu);
                    dialogBuilder.negativeText(R.string.cancel);
                    dialogBuilder.onNegative(new CaseDispatcher(7));
                    dialogBuilder.show();
                }
                break;
            default:
                dialogInterface.dismiss();
                // The action carries the exporting flag, so one folder picker serves both import
                // and export.
                ImportExportSettings.folderSaveHelper.selectFolder(new ImportExportAction(settings, exporting));
                break;
        }
    }
}
