/*
 * A click handler that closes the given AlertDialog; mode selects a branch, but every branch, the
 * default included, only calls dismiss, so mode never changes the outcome.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.activity.NewBatchEditorActivity;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Any int is accepted; values other than 0 and 1 take the default branch.
     */
    public final int mode;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissClickListener(androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            default:
                dialog.dismiss();
                break;
        }
    }
}
