package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.intents.SavePathDialogFragment;

/**
 * Resumes the save flow after a pick-permission result or a dialog button.
 */
public final class SavePathDialogCallback implements PasswordCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final SavePathDialogFragment fragment;
    public final FolderListItem callback;

    public SavePathDialogCallback(SavePathDialogFragment savePathDialog, FolderListItem savePdfSecurityImpl) {
        this.fragment = savePathDialog;
        this.callback = savePdfSecurityImpl;
    }

    @Override
    public void onResult(boolean allowPdfPicking) {
        // The result flag is ignored; as for an unlocked item, import mode saves into it and any
        // other mode reports it as the selection.
        if (!this.fragment.openForImport) {
            this.fragment.notifySelection(this.callback);
        } else {
            this.fragment.confirmSave(this.callback);
        }

    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog materialDialog, DialogAction dialogAction) {
        // Any button continues with saving, whichever action was pressed.
        this.fragment.confirmSave(this.callback);
    }
}
