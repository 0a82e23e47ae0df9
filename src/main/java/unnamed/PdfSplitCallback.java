/*
 * Handles the outcome of a PDF split and share requests, using the Context held by the selection
 * callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.helper.PDFOperation;

import java.util.ArrayList;

public final class PdfSplitCallback
implements SplitCallback,
ShareListener {
    public final int kind;
    public final DocumentSelectionCallback callback;

    public PdfSplitCallback(DocumentSelectionCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(SplitResult result) {
        Context context = this.callback.context;
        // When the result asks for the split dialog, the split files are wrapped in
        // PdfToolListData and passed to AdvancePDFActivity along with the show_split_dialog flag.
        // Otherwise only a short toast confirms the split.
        if (result.showSplitDialog) {
            PdfToolListData data = new PdfToolListData();
            data.items = result.files;
            Intent intent = new Intent(context, AdvancePDFActivity.class);
            intent.putExtra("PDF_TOOL_LIST_DATA", data);
            intent.putExtra("show_split_dialog", true);
            context.startActivity(intent);
            return;
        }
        Toast.makeText(context, "PDF split successfully!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShare(ArrayList list) {
        // The given list goes in as the second argument, with a fresh empty list as the first,
        // under the SHARE operation.
        MiscHelper.startPdfTools(this.callback.context, new ArrayList<>(), list, PDFOperation.SHARE);
    }
}
