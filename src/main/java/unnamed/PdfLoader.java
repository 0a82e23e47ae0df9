/*
 * Collects display options for a PDFView and starts loading with them. The constructor sets
 * defaults (page 0, night mode off, no scroll handle, double tap on, spacing 0, fit to width) and
 * links a new ViewHolder to the view. Callers may change the public fields before calling load().
 * load() either leaves itself on the view until the view is ready, or pushes the listeners and
 * options into the view and starts a background decoder task that reports through the callbacks.
 */
package unnamed;

import android.os.AsyncTask;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfiumCore;

import java.lang.ref.WeakReference;

public final class PdfLoader {
    public ScrollAdapter scrollAdapter;
    public PageBounds pageBounds;
    public PageBounds spacingBounds;
    public PageBounds pageRegions;
    public final ActionCallbackAdapter callbacks;
    public final PDFView pdfView;
    public final FitPolicy fitPolicy;
    public OnRefreshListener layoutHelper;
    public LinkHandler linkHandler;
    public final ViewHolder viewHolder;

    public int defaultPage;
    public ScrollHandle scrollHandle;
    public final boolean enableDoubleTap;
    public boolean enableNightMode;
    public int spacing;

    public PdfLoader(PDFView context, ActionCallbackAdapter callbacks) {
        this.pdfView = context;
        ViewHolder holder = new ViewHolder();
        holder.pdfView = context;
        this.viewHolder = holder;
        this.defaultPage = 0;
        this.enableNightMode = false;
        this.scrollHandle = null;
        this.enableDoubleTap = true;
        this.spacing = 0;
        this.fitPolicy = FitPolicy.WIDTH;
        this.callbacks = callbacks;
    }

    public final void load() {
        PDFView pdf = pdfView;
        // the view has no size yet: it picks this loader up again later
        if (!pdf.u0) {
            pdf.v0 = this;
            return;
        }
        pdf.z();
        // References are copied as they are now, nulls included, so fields reassigned on this
        // loader after load() are not seen by the view.
        PasswordCheckCallback pwCallback = pdf.P;
        pwCallback.scrollAdapter = scrollAdapter;
        pwCallback.pageBounds = pageBounds;
        pwCallback.layoutHelper = layoutHelper;
        pwCallback.pageRegions = pageRegions;
        pwCallback.linkHandler = linkHandler;
        pwCallback.spacingBounds = spacingBounds;
        pwCallback.viewHolder = viewHolder;
        pdf.setSwipeEnabled(true);
        pdf.setNightMode(false);
        pdf.W = true;
        PDFView.b(pdf, defaultPage);
        PDFView.j(pdf);
        // setNightMode above turns night mode off; the enableNightMode option is stored separately
        // in j0.
        pdf.j0 = enableNightMode;
        pdf.k0 = enableDoubleTap;
        PDFView.g(pdf, spacing);
        PDFView.i(pdf);
        PDFView.h(pdf);
        // A scroll handle is passed on only while z is false.
        if (!pdf.z) {
            PDFView.f(pdf, scrollHandle);
        }
        PDFView.a(pdf);
        PDFView.e(pdf, fitPolicy);
        PDFView.c(pdf);
        pdf.setPageSnap(false);
        pdf.setPageFling(false);
        PDFView.d(pdf);
        // J is cleared before the task starts, so a second load() on the same view takes the else
        // branch and only logs the warning until J is set again.
        if (pdf.J) {
            pdf.J = false;
            PdfiumCore core = pdf.c0;
            com.github.barteksc.pdfviewer.a decoder = new com.github.barteksc.pdfviewer.a();
            decoder.d = callbacks;
            decoder.a = false;
            // The task holds the view weakly, so the running task does not keep the view from
            // being collected.
            decoder.b = new WeakReference<>(pdf);
            decoder.c = core;
            pdf.L = decoder;
            // Runs on the shared AsyncTask thread pool instead of the serial default executor.
            decoder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            CoroutineErrors.warn("Don't call load on a PDF View without recycling it first.");
        }
    }
}
