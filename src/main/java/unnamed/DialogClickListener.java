package unnamed;

import android.view.View;

/**
 * Closes the dialog on click.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ClosableDialog dialog;
    public final int kind;
    public DialogClickListener(ClosableDialog closableDialog, int i) {
        this.kind = i;
        this.dialog = closableDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BaseDialog baseDialog = this.dialog;
        // Every kind dismisses the dialog, so kind has no effect on the outcome.
        switch (i) {
            case 0:
                baseDialog.dismiss();
                return;
            case 1:
                baseDialog.dismiss();
                return;
            default:
                baseDialog.dismiss();
                return;
        }
    }
}
