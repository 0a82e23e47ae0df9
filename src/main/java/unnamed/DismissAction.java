/*
 * Reacts to a dialog being dismissed in one of two ways chosen by kind: kinds 0 to 3 call dismiss
 * on the dialog, and every other kind resets SyncErrorDialogs.loginDialogShown to false.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissAction implements DialogInterface.OnDismissListener {
    public final int kind;

    public DismissAction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        switch (this.kind) {
            // Reached for any kind outside 0 to 3, for example 4 or -1, and leaves the dialog
            // untouched.
            default: {
                SyncErrorDialogs.loginDialogShown = false;
                return;
            }
            case 3: {
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 0: {
                dialogInterface.dismiss();
            }
        }
    }
}
