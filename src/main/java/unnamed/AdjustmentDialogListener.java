package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;
import com.mikepenz.fastadapter.IItem;

/**
 * The type Pdf page adjustment dialog item click listener.
 */
public final class AdjustmentDialogListener
        implements com.mikepenz.fastadapter.listeners.OnClickListener<IItem>,
        MaterialDialog.SingleButtonCallback {

    /**
     * The dialog.
     */
    public final PdfPageAdjustmentDialog dialog;

    /**
     * Instantiates a new
     * Pdf page adjustment dialog item click listener.
     *
     * @param dialog the dialog
     */
    public AdjustmentDialogListener(final PdfPageAdjustmentDialog dialog) {
        this.dialog = dialog; // Store the dialog for event handling.
    }

    @Override
    public boolean onClick(final View v,
                               final com.mikepenz.fastadapter.IAdapter<IItem> adapter,
                               final IItem page,
                               final int index) {
        // As on the batch page-adjustment screen, a tap on a page
        // starts dragging it (the dialog's drag helper is attached with long-press drag off).
        final PdfPageAdjustmentDialog dl0g = dialog;
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = dl0g.recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null && dl0g.itemTouchHelper != null) {
            dl0g.itemTouchHelper.startDrag(holder);
        }
        // Returning false does not mark the click as consumed.
        return false;
    }

    @Override
    public void onClick(final MaterialDialog dialog,
                                final DialogAction action) {
        // Close the adjustment dialog's own window, if any, before this one.
        if (this.dialog.dialog != null) {
            // The adjustment dialog's own window is closed first, so it does not stay open after
            // the dialog that opened it is dismissed.
            this.dialog.dialog.dismiss();
        }
        dialog.dismiss(); // Dismiss the current dialog.
    }
}
