/*
 * Handles gestures for several views, with type choosing both the class that target holds and
 * which callbacks act. Type 0 uses a BMBaseView for flings, and type 1 a BMHeaderView for downs
 * and flings. Type 3 uses an OCRTouchImageView for single and double taps, and type 5 consumes
 * double taps. Every other combination falls through to the base SimpleOnGestureListener behavior.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView;
import com.cv.docscanner.views.bottom_menu_views.BMBaseView;
import com.cv.docscanner.views.bottom_menu_views.BMHeaderView;
import com.ortiz.touchview.ImageActionState;
import com.ortiz.touchview.TouchImageView;

public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;
    public final Object target;
    public ViewGestureListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                return super.onDoubleTap(e);
            case 3:
                OCRTouchImageView oCRTouchImageView = (OCRTouchImageView) target;
                // A double tap turns off touch handling on the view's webView and consumes the
                // event.
                oCRTouchImageView.webView.setTouchable(false);
                return true;
            case 5:
                // Type 5 consumes double taps; the coordinates are read but not used.
                e.getX();
                e.getY();
                return true;
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        switch (this.type) {
            case 0:
                return super.onDoubleTapEvent(e);
            default:
                return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (this.type) {
            case 0:
                return super.onDown(e);
            case 1:
                // Type 1 claims every down event, whereas the base listener returns false.
                return true;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.type) {
            case 0:
                BMBaseView bMBaseView = (BMBaseView) this.target;
                // Either event may be null, and then no fling action is taken.
                if (e1 != null && e2 != null) {
                    // Positive y means the pointer moved down the screen. For example, a drag from
                    // y 200 to 350 gives 150. With velocityY -600, whose magnitude 600 is above
                    // 500, and at least two tools, the top tool is hidden.
                    float y = e2.getY() - e1.getY();
                    if (bMBaseView.tools.size() > 1 && y > 100.0f && Math.abs(velocityY) > 500.0f) {
                        bMBaseView.getActiveTool();
                        bMBaseView.hideTopTool();
                        return true;
                    }
                }
                return false;
            case 1:
                BMHeaderView bMHeaderView = (BMHeaderView) this.target;
                boolean handled = false;
                if (e1 != null && e2 != null) {
                    float y = e2.getY() - e1.getY();
                    // Distance and vertical speed both need magnitudes above 100, in either
                    // direction. For example, y -150 at velocity 200 counts as handled, but only a
                    // downward fling (y above 0) lets the parent intercept touches again.
                    if (Math.abs(y) > 100.0f && Math.abs(velocityY) > 100.0f) {
                        handled = true;
                        if (y > 0.0f && bMHeaderView.getParent() != null) {
                            bMHeaderView.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return handled;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Every branch calls the base method, so no type does anything specific on a long press.
        switch (this.type) {
            case 0:
                super.onLongPress(e);
                return;
            case 1:
                super.onLongPress(e);
                return;
            case 3:
                super.onLongPress(e);
                return;
            case 5:
                super.onLongPress(e);
                return;
            default:
                super.onLongPress(e);
                return;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                return super.onSingleTapConfirmed(e);
            case 1:
                return super.onSingleTapConfirmed(e);
            case 2:
                return super.onSingleTapConfirmed(e);
            case 3:
                super.onSingleTapConfirmed(e);
                OCRTouchImageView oCRTouchImageView = (OCRTouchImageView) target;
                // While gestureEnabled is true, each confirmed tap disables webView touch and
                // clears any text selection through JavaScript. While it is false, the tap only
                // sets it to true. Both cases return false.
                if (oCRTouchImageView.gestureEnabled) {
                    oCRTouchImageView.webView.setTouchable(false);
                    oCRTouchImageView.webView.evaluateJavascript("(function() { window.getSelection().removeAllRanges();})();", null);
                    return false;
                }
                oCRTouchImageView.gestureEnabled = true;
                return false;
            case 5:
                return super.onSingleTapConfirmed(e);
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
