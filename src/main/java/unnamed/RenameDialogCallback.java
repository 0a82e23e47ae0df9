/*
 * Handles the confirm click of a rename dialog: it checks the typed name, normalizes it, hides the
 * input, and then leaves an unchanged name alone, renames at once, or asks for confirmation when
 * the parent folder already holds an item with that name. Each rejected input shows a toast and
 * reports onFailed to the callback; the dialog is dismissed here only on the unchanged and
 * direct-rename paths.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;

/**
 * Callback for a rename dialog that validates the entered name and renames
 * the passed in item.
 */
public final class RenameDialogCallback implements DialogCallback3 {

    public final EditText input;
    public final Activity activity;
    public final RenameListener callback;
    public final InputValidator listener;
    public final FolderListItem folderInfo;
    public final boolean isTrashed;

    public RenameDialogCallback(
            EditText input,
            Activity activity,
            RenameListener callback,
            InputValidator listener,
            FolderListItem folderInfo,
            boolean isTrashed) {
        super();
        this.input = input;
        this.activity = activity;
        this.callback = callback;
        this.listener = listener;
        this.folderInfo = folderInfo;
        this.isTrashed = isTrashed;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        String text = String.valueOf(input.getText());
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(
                    activity,
                    ModuleAppConfig.instance.getString(R.string.name_can_not_be_empty),
                    Toast.LENGTH_LONG)
                    .show();
            callback.onFailed();
            return;
        }

        // Catches names made only of whitespace: "   " passes the empty check above but trims to
        // an empty string here.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            Toast.makeText(
                    activity,
                    ModuleAppConfig.instance.getString(R.string.invalid_name),
                    Toast.LENGTH_LONG)
                    .show();
            callback.onFailed();
            return;
        }
        // Normalizing after validation means the unchanged-name test and the clash lookup both use
        // the normalized form.
        text = DocScannerUtils2.normalizeName(text, false);

        listener.dismissInput(input);

        // nothing to do if the name hasn't changed
        if (TextUtils.equals(text, folderInfo.name)) {
            // An unchanged name closes the dialog without calling the callback.
            dialog.dismiss();
            return;
        }

        // check for name clashes
        final String finalText = text;
        FolderListItem folderWithSameName =
                CVDatabaseHandler.getInstance().getFolderByName(folderInfo.parentId, finalText);

        // A match counts as a clash only when its documentId is positive; a result with id 0 falls
        // through to the direct rename.
        if (folderWithSameName != null && folderWithSameName.documentId > 0) {
            // The warning text stays empty unless the clashing item has trashState 1.
            String messageWarningDialogExt = "";
            // extra warning when the clashing item is in the trash
            if (folderWithSameName.trashState == 1) {
                messageWarningDialogExt =
                        ModuleAppConfig.instance.getString(
                                R.string.file_folder_with_same_name_already_exist_in_trash_are_rou_sure_want_to_continue);
            }
            // The dialog is passed on rather than dismissed here, so finishing the rename is up to
            // RenameConfirmAction.
            ConfirmDialogs.show(
                    activity,
                    messageWarningDialogExt,
                    new RenameConfirmAction(
                            dialog,
                            folderInfo,
                            finalText,
                            activity,
                            isTrashed,
                            callback,
                            listener,
                            input));
            return;
        }

        // rename directly
        SaveDialogHelper.renameFolder(finalText, folderInfo, isTrashed, callback);
        // Dismissed only after renameFolder returns, so the dialog stays open if that call throws.
        dialog.dismiss();
    }
}
