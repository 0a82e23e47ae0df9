package unnamed;

import com.github.barteksc.pdfviewer.PDFView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TextSearchTask implements Runnable {
    public boolean finished;
    public long lastUpdate;
    public final AtomicBoolean cancelled;
    public final String query;
    public Thread thread;
    public final WeakReference viewRef;

    public TextSearchTask(final PDFView pdfView, final String query) {
        new ArrayList<>();
        this.cancelled = new AtomicBoolean();
        this.viewRef = new WeakReference<>(pdfView);
        if (query.endsWith(" ") && query.length() >= 2) {
            this.query = query.trim() + "\u0000";
        } else {
            this.query = query + "\u0000";
        }
    }

    @Override
    public final void run() {
        final PDFView pdfView = (PDFView) this.viewRef.get();
        if (pdfView == null) {
            return;
        }
        if (this.finished) {
            pdfView.A.invalidate();
            return;
        }
        for (int i = 0; i < pdfView.getPageCount(); ++i) {
            if (this.cancelled.get()) {
                break;
            }
            final String text = this.query;
            pdfView.i0 = true;
            PageTextResult closestCharIndex = null;
            try {
                final long pagePointer = pdfView.D.c(i);
                if (pagePointer != -1L) {
                    final int findTextPage = pdfView.c0.findTextPage(pagePointer, text, 0);
                    if (findTextPage != -1) {
                        closestCharIndex = new PageTextResult(findTextPage);
                    }
                }
            } finally {
                pdfView.i0 = false;
            }
            if (closestCharIndex != null) {
                pdfView.y.put(i, closestCharIndex);
            }
        }
        this.finished = true;
        this.thread = null;
        pdfView.post((Runnable)this);
    }
}
