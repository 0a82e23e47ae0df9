package unnamed;

import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * Keeps CompressedPDFActivity.currentPage on the page the viewer shows, so a reload or a recreated
 * screen opens the document on that page.
 */
public final class PdfLoadCallback implements OnPageChangeListener {
    public final CompressedPDFActivity activity;

    public PdfLoadCallback(CompressedPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        activity.currentPage = page;
    }
}
