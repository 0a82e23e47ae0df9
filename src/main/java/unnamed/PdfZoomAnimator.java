/*
 * Drives an animated zoom of the PDFView that the owner holds. Each frame zooms to the animated
 * scale around a fixed focus point. When the animation ends or is cancelled, the pages are
 * reloaded and hiding the scroll handle is scheduled; only a normal end also snaps to a page.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfZoomAnimator implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public final ChipSelectionController owner;
    public final float focusX;
    public final float focusY;

    public PdfZoomAnimator(ChipSelectionController owner, float centerX, float centerY) {
        this.owner = owner;
        this.focusX = centerX;
        this.focusY = centerY;
    }

    public final void onAnimationStart(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        ChipSelectionController owner = this.owner;
        ((PDFView) owner.host).loadPages();
        ((PDFView) owner.host).performPageSnap();
        owner.scheduleScrollHandleHide();
    }

    public final void onAnimationCancel(Animator animation) {
        ChipSelectionController owner = this.owner;
        ((PDFView) owner.host).loadPages();
        owner.scheduleScrollHandleHide();
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this unboxing cast throws.
        float scale = (float) animation.getAnimatedValue();
        ((PDFView) owner.host).zoomCenteredTo(scale, new PointF(focusX, focusY));
    }
}
