/*
 * Serves a CompressedPDFActivity as the listener for its PDF view's load-complete and error events
 * and for clicks on its document list. A click stores the clicked position as the current document
 * index, then shows that document's compressed file, compressing it first when needed. Load
 * completion hides the progress layout and hands the current document a PreviewLoader built on the
 * activity's PDF view. An error hides the progress layout and toasts the text ErrorLogger.log
 * returns for it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.views.bottom_menu_views.BMBaseView;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.mikepenz.fastadapter.IItem;

public final class CompressedPdfListener implements com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener,
        com.github.barteksc.pdfviewer.listener.OnErrorListener, com.mikepenz.fastadapter.listeners.OnClickListener {

    public final CompressedPDFActivity activity;

    public CompressedPdfListener(CompressedPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadComplete(int nbPages) {
        CompressedPDFActivity compressedPDFActivity = activity;
        // Hides the progress layout once loading is done.
        compressedPDFActivity.progressLayout.setVisibility(View.GONE);
        PdfDocumentHolder pdfDocumentHolder = compressedPDFActivity.documentHolder;
        PreviewLoader previewLoader = new PreviewLoader(compressedPDFActivity.pdfView);
        // With no current document the new PreviewLoader is dropped.
        PdfDocument2 currentDocument = pdfDocumentHolder.getCurrentItem();
        if (currentDocument != null) {
            currentDocument.previewLoader = previewLoader;
        }
    }

    /** A load error hides the progress layout, logs the error and shows its message. */
    @Override
    public final void onError(Throwable t) {
        activity.pdfView.setRefresh(true);
        activity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(activity, ErrorLogger.log(t), Toast.LENGTH_LONG).show();
    }

    @Override
    public final boolean onClick(View view, com.mikepenz.fastadapter.IAdapter listItem, IItem adapterItem, int n) {
        CompressedPDFActivity compressedPDFActivity = activity;
        // The top tool is hidden only while the bottom menu lists more than one tool.
        if (((BMBaseView) compressedPDFActivity.actionHandler.optionsSheet.menuView).tools.size() > 1) {
            ((BMBaseView) compressedPDFActivity.actionHandler.optionsSheet.menuView).hideTopTool();
        }
        // The index must be set first, because loadCurrentPdf reads the current item through the
        // holder.
        compressedPDFActivity.documentHolder.currentIndex = n;
        loadCurrentPdf(compressedPDFActivity);
        // Returning false reports the click to the adapter as not consumed.
        return false;
    }

    /**
     * Shows the current document's compressed PDF; a document not compressed yet (or whose file is
     * gone) is compressed first, and the compression's end shows it.
     */
    public static void loadCurrentPdf(CompressedPDFActivity activity) {
        PdfDocument2 current = activity.documentHolder.getCurrentItem();
        if (current != null && current.compressedPath != null && new java.io.File(current.compressedPath).exists()) {
            activity.loadPdfView(new java.io.File(current.compressedPath));
        } else {
            activity.startCompression();
        }
    }
}
