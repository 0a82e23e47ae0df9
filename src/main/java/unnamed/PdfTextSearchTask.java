/*
 * Runnable that searches the pages of a PDF view in order for a query, puts a TextSearchResult
 * under each page index with a hit, and then posts itself back to the view. On that second run,
 * with done set, it skips the search. The view is held weakly, so if it has been collected either
 * run returns silently, and setting cancelled stops the page loop early.
 */
package unnamed;

import com.github.barteksc.pdfviewer.PDFView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PdfTextSearchTask implements Runnable {
    public final String query;
    public final WeakReference<PDFView> viewRef;

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public boolean done;
    public long startTime;

    public Thread searchThread;
    public PdfTextSearchTask(PDFView pdfView, String text) {
        new ArrayList<>();
        viewRef = new WeakReference<>(pdfView);
        // The native search expects a NUL-terminated query
        if (text.endsWith(" ") && text.length() >= 2)
            text = text.trim() + "\0";
        else
            text += "\0";

        // Example: " cat " becomes "cat\0" and "cat" becomes "cat\0", while a lone space is
        // shorter than 2 and becomes " \0".
        query = text;
    }

    @Override
    public final void run() {
        PDFView view = viewRef.get();
        if (view == null) {
            return;
        }

        if (done) {
            view.A.invalidate();
            return;
        }

        for (int page = 0; page < view.getPageCount() && !cancelled.get(); page++) {
            view.i0 = true;
            TextSearchResult searchResult = null;
            // i0 is true only while a page is being searched; the finally clears it even if the
            // search throws.
            try {
                int found;
                // A page handle of -1 or a find result of -1 leaves that page without a result.
                long pageHandle = view.D.c(page);
                if (pageHandle != -1L)
                    if ((found = view.c0.findTextPage(pageHandle, query, 0)) != -1)
                        searchResult = new TextSearchResult(found);

            } finally {
                view.i0 = false;
            }

            if (searchResult != null) {
                view.y.put(page, searchResult);
            }
        }

        // done is set before posting, so the posted run takes the early branch instead of
        // searching again.
        done = true;
        searchThread = null;
        view.post(this);
    }
}
