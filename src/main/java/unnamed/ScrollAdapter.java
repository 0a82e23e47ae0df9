package unnamed;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * AdvancePDFActivity's viewer callbacks for one open (its generation) of one document: when the
 * document has loaded, the open's timeout is cancelled and the loading bar hidden; on load and on
 * every page change the document remembers where the viewer stands (page, zoom, offsets), so
 * reopening it returns there. Callbacks of a superseded open change nothing.
 */
public final class ScrollAdapter implements OnLoadCompleteListener, OnPageChangeListener {
    public final AdvancePDFActivity activity;
    public final int generation;
    public final PdfDocument3 document;

    public ScrollAdapter(AdvancePDFActivity activity, int generation, PdfDocument3 document) {
        this.activity = activity;
        this.generation = generation;
        this.document = document;
    }

    public boolean isCurrent() {
        return generation == activity.generation && !ActivityUtils.isActivityDestroyed(activity);
    }

    @Override
    public void loadComplete(int nbPages) {
        if (!isCurrent()) return;
        activity.cancelTimeout();
        activity.pdfViewComponents.isLoading = false;
        activity.pdfViewComponents.hideLoadingBar();
        document.pageInfo = new PreviewLoader(activity.pdfView);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        if (!isCurrent()) return;
        document.pageInfo = new PreviewLoader(activity.pdfView);
    }
}
