package unnamed;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A dialog button (OK, Cancel) that only closes its dialog: an AlertDialog button or a
 * MaterialDialog button callback, or a dialog's dismiss listener (the dialog is closed already:
 * nothing is left to do). kind is the number the callers give their dialog; every kind closes the
 * dialog and does nothing else.
 */
public final class DismissListener implements DialogInterface.OnClickListener, MaterialDialog.SingleButtonCallback, DialogInterface.OnDismissListener {
    public final int kind;

    public DismissListener() {
        this(0);
    }

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
