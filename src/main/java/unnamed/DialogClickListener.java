package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;

/**
 * Closes the dialog on click.
 */
public final class DialogClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final android.app.Dialog dialog;
    public final int kind;
    public DialogClickListener(android.app.Dialog closableDialog, int i) {
        this.kind = i;
        this.dialog = closableDialog;
    }

    // The button or view handlers below act on a target (and its data) instead of a dialog.
    public Object target, data;
    public DialogClickListener(Object target, int kind) { this((android.app.Dialog) null, kind); this.target = target; }
    public DialogClickListener(int kind, Object target, Object data) { this(target, kind); this.data = data; }
    public DialogClickListener(int kind) { this((android.app.Dialog) null, kind); }
    // A chooser between the current page (0) and the entire document (1).
    public DialogClickListener(Object target, Object data) { this(-1, target, data); }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind == 13) {
            ((DialogFragment) this.target).dismiss();
        } else if (this.kind == -1 && which == 0) {
            ((BatchImageListFragment) this.target).openCurrentAsPdf();
        } else if (this.kind == 5 && which == 0) {
            ((ImageListMenuHandler) this.target).exportCurrentPage();
        }
        dialogInterface.dismiss();
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (this.dialog == null) {
            if (i == 0) ((PdfPageAdjustmentDialog) this.target).showExitConfirmation();
            return;
        }
        android.app.Dialog baseDialog = this.dialog;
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
