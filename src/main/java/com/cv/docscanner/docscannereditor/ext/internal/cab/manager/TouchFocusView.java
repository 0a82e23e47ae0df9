/*
 * Shows a tap-to-focus indicator over a camera preview and turns each finger-down touch into a
 * camera focus request. onTouchEvent hands the touch to focusAt, which builds a small square
 * around the touch point, converts it to a Camera.Area, keeps a copy as the indicator rectangle
 * through setFocusArea, and passes the area to the FocusController singleton with this view as
 * listener. When the controller reports back through onFocusChanged, an animator fades focusAlpha
 * to zero. focusArea and focusAnimator are shared by these paths, and each new touch or result
 * cancels the running animator first.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cab.manager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cv.docscanner.docscannereditor.ext.internal.common.geom.PooledRect;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"deprecation"})
public class TouchFocusView extends View implements FocusController.FocusListener {

    // Indicator rectangle in view pixels; owned by this view and recycled before it is replaced.
    private PooledRect focusArea;
    private int focusColor;
    private float focusAlpha;
    private final Paint focusPaint;
    float touchX = 0F;
    float touchY = 0F;

    // Read once at construction; it scales the touch square in focusAt.
    private float density = getResources().getDisplayMetrics().density;
    // Last started fade animation, kept so a later touch or focus result can cancel it.
    private Animator focusAnimator = null;

    private ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public TouchFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        focusPaint = new Paint();
        focusPaint.setColor(Color.WHITE);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setAntiAlias(true);
        focusPaint.setStrokeCap(Paint.Cap.ROUND);
        focusPaint.setStrokeJoin(Paint.Join.ROUND);
        focusPaint.setStyle(Paint.Style.STROKE);
    }

    // Runs when the controller reports a focus result; the outcome flag does not change the
    // animation.
    @Override
    public void onFocusChanged(boolean successful, FocusController controller) {
        // Cancelling first keeps two fades from driving focusAlpha at once when results arrive
        // quickly.
        if (focusAnimator != null) {
            focusAnimator.cancel();
        }

        AnimatorSet finalFocusAnimator = new AnimatorSet();

        AnimatorSet delay = new AnimatorSet();
        delay.setDuration(500L);

        // Fades the focus indicator out after a short pause.
        AnimatorSet focusThenFade = new AnimatorSet();
        // ObjectAnimator finds setFocusAlpha and getFocusAlpha by reflection from the property
        // name, so renaming or hiding those accessors would stop the fade.
        focusThenFade.playTogether(ObjectAnimator.ofFloat(this, "focusAlpha", getFocusAlpha(), 0F));
        focusThenFade.setStartDelay(500L);
        focusThenFade.setDuration(100L);
        // The delay set runs first, then the fade, which itself waits 500 ms before its 100 ms
        // run.
        finalFocusAnimator.playSequentially(delay, focusThenFade);

        focusAnimator = finalFocusAnimator;
        finalFocusAnimator.start();
    }

    // Public setter driven by the fade animator; each step redraws the view.
    @Deprecated
    public void setFocusAlpha(float alpha) {
        focusAlpha = alpha;
        invalidate();
    }

    @Deprecated
    public float getFocusAlpha() {
        return focusAlpha;
    }

    @Deprecated
    protected void setFocusColor(int color) {
        focusColor = color;
        invalidate();
    }

    protected int getFocusColor() {
        return focusColor;
    }

    // A new pooled copy is taken because focusAt recycles the passed rect right after this call,
    // and the old area is recycled first so the pool gets it back. Alpha and colour reset to fully
    // visible white, and any running fade is cancelled so it cannot dim the new indicator.
    private void setFocusArea(PooledRect area) {
        if (focusAnimator != null) {
            focusAnimator.cancel();
        }

        if (focusArea != null) {
            focusArea.recycle();
        }
        focusArea = PooledRect.obtain(area.getLeftEdge(), area.getTopEdge(), area.getRightEdge(), area.getBottomEdge());
        focusAlpha = 1.0F;
        focusColor = Color.WHITE;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The super result is returned unchanged. Only a finger going down starts a new focus
        // request.
        boolean result = super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            focusAt(event, getMeasuredWidth(), getMeasuredHeight());
            // The touch coordinates are stored only after the focus request has been sent.
            touchX = event.getX();
            touchY = event.getY();
            invalidate();
        }

        return result;
    }

    private synchronized void focusAt(MotionEvent event, int viewWidth, int viewHeight) {
        // With density 2.0 the size is 100 px, and 100 / 6 in integer math is 16, so the square
        // spans the touch point by 16 px on each side.
        final int focusAreaSize = Math.round(50 * density);

        List<Camera.Area> focusList;
        Camera.Area focusArea;
        final PooledRect rect;
        PooledRect canvasRect;

        focusList = new ArrayList<>();
        float left, top, right, bottom;

        left = (int) (event.getX() - focusAreaSize / 6);
        top = (int) (event.getY() - focusAreaSize / 6);
        right = (int) (event.getX() + focusAreaSize / 6);
        bottom = (int) (event.getY() + focusAreaSize / 6);
        rect = PooledRect.obtain(left, top, right, bottom);

        // Maps the touched rectangle into the camera's -1000..1000 coordinate space.
        canvasRect = PooledRect.obtain(
                Math.max(-1000F, Math.min(1000F, rect.getLeftEdge() * 2000F / viewWidth - 1000F)),
                Math.max(-1000F, Math.min(1000F, rect.getTopEdge() * 2000F / viewHeight - 1000F)),
                Math.max(-1000F, Math.min(1000F, rect.getRightEdge() * 2000F / viewWidth - 1000F)),
                Math.max(-1000F, Math.min(1000F, rect.getBottomEdge() * 2000F / viewHeight - 1000F))
        );

        // Camera.Area weights run from 1 to 1000, and this single area takes the highest. Example:
        // an edge at x = 540 in a 1080 px wide view maps to 540 * 2000 / 1080 - 1000 = 0, the
        // centre of the camera range.
        focusArea = new Camera.Area(canvasRect.toRect(), 1000);
        focusList.add(focusArea);

        setFocusArea(rect);

        // When no controller exists, the indicator is still updated but no focus request is sent.
        FocusController fc = FocusController.getInstance();
        if (fc != null) {
            fc.setFocusListener(this);
            fc.setFocusAreas(focusList);
        }

        // Both pooled rects go back to the pool; setFocusArea already took its own copy.
        rect.recycle();
        canvasRect.recycle();

    }

    @Override
    public void onDraw(Canvas canvas) {
    }

}
