/*
 * Dialog whose back-button handling is chosen by an integer mode fixed at construction and routed
 * to the owning dialog fragment.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.cv.docscanner.intents.SavePathDialogFragment;
import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;

public final class DialogBackHandler extends Dialog {
    public final int mode;
    public final androidx.fragment.app.DialogFragment owner;
    
    public DialogBackHandler(final androidx.fragment.app.DialogFragment owner, final FragmentActivity fragmentActivity, final int n, final int mode) {
        // n goes to Dialog as its theme resource.
        super(fragmentActivity, n);
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void onBackPressed() {
        // Mode 3 asks a PdfPageAdjustmentDialog owner to confirm exit. Mode 2 closes the dialog
        // and finishes the host activity. Any other value treats the owner as a
        // SavePathDialogFragment and steps back. The owner's type must match the mode or the cast
        // fails.
        switch (this.mode) {
            default: {
                ((SavePathDialogFragment)this.owner).goBack();
                break;
            }
            case 3: {
                ((PdfPageAdjustmentDialog)this.owner).showExitConfirmation();
                break;
            }
            case 2: {
                // The dialog is dismissed before the activity is finished; requireActivity throws
                // if the fragment is no longer attached.
                this.dismiss();
                this.owner.requireActivity().finish();
                break;
            }
        }
    }
}
