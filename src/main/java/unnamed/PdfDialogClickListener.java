/*
 * Dialog button listener that forwards a click to the pdfController of the AdvancePDFActivity held
 * by its SelectionManager. action picks confirmAction or confirmAlternateAction, and the index of
 * the clicked button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;

public final class PdfDialogClickListener implements DialogInterface.OnClickListener {

    // 0 runs the first handler, any other value the alternate one
    public final int action;
    public final SelectionManager host;

    public PdfDialogClickListener(SelectionManager host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        switch (this.action) {
            case 0 -> {
                // host.host must be an AdvancePDFActivity; if it is anything else, the cast throws
                // ClassCastException at click time.
                AdvancePDFActivity activity = (AdvancePDFActivity) this.host.host;
                activity.pdfController.confirmAction();
            }
            default -> {
                AdvancePDFActivity activity = (AdvancePDFActivity) this.host.host;
                activity.pdfController.confirmAlternateAction();
            }
        }
    }
}
