/*
 * Dialog click handler whose action is chosen by kind, with target, source and position stored
 * untyped and cast only inside the matching branch. For kind 0 it clears a page item's deleted
 * flag and refreshes that one row in the page adjustment dialog's adapter. Any other kind does
 * nothing, and the clicked button index is never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.cv.bellafen.advancepdfpreview.helper.PdfPageAdjustmentDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 has an action.
     */
    public final int kind;
    public final Object target;
    public final Object source;
    public final int position;

    public ConfirmClickListener(Object target, Object source, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.position = value;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                PdfPageAdjustmentDialog pdfPageAdjustmentDialog = (PdfPageAdjustmentDialog) this.target;
                PageAdjustmentItem pageHolder = (PageAdjustmentItem) this.source;
                int pagePosition = this.position;
                // Case 0 only restores the page (no longer marked deleted) and redraws that single row.
                pageHolder.pageItems.deleted = false;
                pdfPageAdjustmentDialog.adapter.notifyAdapterItemRangeChanged(pagePosition, 1);
                return;
            default:
                return;
        }
    }
}
