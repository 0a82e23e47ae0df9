/*
 * Handles a material dialog button press for an OcrTextExporter, with the action chosen by the
 * type given at construction.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;

public final class DialogButtonListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final int type;
    public final OcrTextExporter target;

    public DialogButtonListener(OcrTextExporter helper, int type) {
        this.type = type;
        this.target = helper;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction button) {
        OcrTextExporter helper = target;
        // Type 0 opens the other-language dialog, wired to a BackupManager built with code 21, and
        // then closes this dialog; every other type closes the dialog and finishes the exporter's
        // activity.
        switch (type) {
            case 0:
                new OtherLanguageDialogFragment(new BackupManager(helper, 21)).show(helper.activity.getSupportFragmentManager(), "OtherLanguageDialogFragment");
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                helper.activity.finish();
                return;
        }
    }
}
