/*
 * Gesture listener that clears the OCR image view's text selection on a double tap, on each event
 * within that double tap, and on a confirmed single tap. Every callback returns false, which
 * reports the event as not consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView;

public final class OcrDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final OCRTouchImageView imageView;

    public OcrDoubleTapListener(OCRTouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent it) {
        this.imageView.clearSelection();
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent it) {
        this.imageView.clearSelection();
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent it) {
        this.imageView.clearSelection();
        return false;
    }
}
