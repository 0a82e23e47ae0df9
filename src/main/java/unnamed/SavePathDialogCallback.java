package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.intents.SavePathDialogFragment;

/**
 * Resumes the save flow after a pick-permission result or a dialog button.
 */
public final class SavePathDialogCallback implements PickResultCallback, DialogButtonCallback {
    public final SavePathDialogFragment fragment;
    public final DocumentItem callback;

    public SavePathDialogCallback(SavePathDialogFragment savePathDialog, DocumentItem savePdfSecurityImpl) {
        this.fragment = savePathDialog;
        this.callback = savePdfSecurityImpl;
    }

    @Override
    public void onResult(boolean allowPdfPicking) {
        // The result flag is ignored; only the fragment's pick mode chooses between picker and
        // save.
        if (this.fragment.pickMode) {
            this.fragment.continueWithPicker(this.callback);
        } else {
            this.fragment.continueWithSave(this.callback);
        }

    }

    @Override
    public void onDialogButtonClicked(com.afollestad.materialdialogs.MaterialDialog materialDialog, DialogAction dialogAction) {
        // Any button continues with saving, whichever action was pressed.
        this.fragment.continueWithSave(this.callback);
    }
}
