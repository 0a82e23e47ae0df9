package unnamed;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

/**
 * AdvancePDFActivity's viewer error and render callbacks for one open (its generation): a document
 * that cannot be opened goes to handleOpenError (which ignores superseded opens); a page that
 * cannot be rendered is logged; the first render of the current open cancels its slow-load timeout.
 */
public final class PageBounds implements OnErrorListener, OnPageErrorListener, OnRenderListener {
    public final AdvancePDFActivity activity;
    public final int generation;

    public PageBounds(AdvancePDFActivity activity, int generation) {
        this.activity = activity;
        this.generation = generation;
    }

    @Override
    public void onError(Throwable t) {
        activity.handleOpenError(generation, t);
    }

    @Override
    public void onPageError(int page, Throwable t) {
        ErrorLogger.log(t);
    }

    @Override
    public void onInitiallyRendered(int nbPages) {
        if (generation == activity.generation) {
            activity.cancelTimeout();
        }
    }
}
