/*
 * Click handler for the page-adjustment dialog's view toggle. It steps the dialog's grid mode from
 * 2 to 3 to 4 columns and back to 2, then refreshes the header icon and rebuilds the grid with the
 * new column count. It reads and writes the dialog's public fields directly, so the dialog's views
 * and adapter must exist before the first click.
 */
package com.cv.bellafen.advancepdfpreview.helper;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cv.docscanner.R;

public final class GridViewToggleListener implements View.OnClickListener {
    public final PdfPageAdjustmentDialog dialog;

    public GridViewToggleListener(PdfPageAdjustmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // While the dialog is busy, the toggle is refused and a toast is shown, so the layout is
        // not swapped mid-operation.
        if (dialog.processing) {
            Toast.makeText(v.getContext(), R.string.please_wait_processing, Toast.LENGTH_LONG).show();
            return;
        }
        if (dialog.gridViewOption == PdfPageAdjustmentDialog.GridViewOption.VIEW_2_X_2) {
            dialog.gridViewOption = PdfPageAdjustmentDialog.GridViewOption.VIEW_3_X_3;
        } else if (dialog.gridViewOption == PdfPageAdjustmentDialog.GridViewOption.VIEW_3_X_3) {
            dialog.gridViewOption = PdfPageAdjustmentDialog.GridViewOption.VIEW_4_X_4;
        } else {
            // Any other value wraps back to 2x2, which with the three options shown can only be
            // VIEW_4_X_4.
            dialog.gridViewOption = PdfPageAdjustmentDialog.GridViewOption.VIEW_2_X_2;
        }
        dialog.viewIcon.setIcon(dialog.createGridIcon());
        // A new GridLayoutManager with viewCount spans replaces the old one, so from VIEW_3_X_3
        // the next click gives four columns. Unlike the dialog's landscape path, this path never
        // uses the device-derived column count.
        dialog.recyclerView.setLayoutManager(new GridLayoutManager(v.getContext(), dialog.gridViewOption.viewCount));
        dialog.recyclerView.setAdapter(dialog.adapter);
    }
}
