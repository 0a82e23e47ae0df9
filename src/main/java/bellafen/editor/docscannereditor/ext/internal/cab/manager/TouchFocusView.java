/*
 * Custom view that turns a finger press into a camera focus request and keeps the state of a
 * fading focus square. onTouchEvent calls focusAt on ACTION_DOWN. focusAt builds a small square
 * around the touch, maps it into the camera's -1000..1000 metering space, and passes it to the
 * CameraFocusManager singleton with this view as the focus callback. resetFocus stores a pooled
 * copy of the square and restores full opacity. When focus finishes, onFocusFinished animates
 * focusAlpha to 0 through the property setter. focusAnimator holds the current animation and is
 * cancelled whenever a new focus starts or a new fade begins.
 */
package bellafen.editor.docscannereditor.ext.internal.cab.manager;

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

import java.util.ArrayList;
import java.util.List;

import bellafen.editor.core.graphics.utils.math.geometry.PooledRect;

public class TouchFocusView extends View implements CameraFocusManager.FocusCallback {
    /**
     * Pooled copy of the latest focus square in view pixels, owned by this view; resetFocus
     * recycles the previous one before replacing it.
     */
    private PooledRect focusRegion;
    private float density; // screen density, used to scale the focus area
    private final Paint focusPaint;
    /**
     * Opacity of the focus square, reset to 1 on each touch and driven toward 0 by the fade
     * animation through setFocusAlpha.
     */
    private float focusAlpha;
    private int focusColor;
    /**
     * The running fade, if any; cancelling it before starting another keeps a stale fade from
     * overwriting focusAlpha.
     */
    private Animator focusAnimator;

    public TouchFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        focusAnimator = null;
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        focusPaint = new Paint();
        focusPaint.setColor(Color.WHITE);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setAntiAlias(true);
        focusPaint.setStrokeCap(Paint.Cap.ROUND);
        focusPaint.setStrokeJoin(Paint.Join.ROUND);
        focusPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The caller keeps ownership of area because only its coordinates are copied, which is why
     * focusAt can recycle its own rectangle afterwards.
     */
    private void resetFocus(PooledRect area) {
        if (focusAnimator != null) {
            focusAnimator.cancel();
        }

        if (focusRegion != null) {
            focusRegion.recycle();
        }
        focusRegion = PooledRect.obtain(area.getLeft(), area.getTop(), area.getRight(), area.getBottom());
        focusAlpha = 1.0f;
        focusColor = Color.WHITE;

        invalidate();
    }

    /**
     * Worked example at density 2: areaWidth is 100, and 100/6 is integer division giving 16, so a
     * touch at x=500 gives left 484 and right 516; with width 1000 these map to 484*2000/1000-1000
     * = -32 and 32.
     */
    private synchronized void focusAt(final MotionEvent event, final int width, final int height) {
        final int areaWidth = Math.round(50 * density);
        final List<Camera.Area> meteringAreas = new ArrayList<>();

        PooledRect focusArea = PooledRect.obtain(
                (int) (event.getX() - (areaWidth / 6)),
                (int) (event.getY() - (areaWidth / 6)),
                (int) (event.getX() + (areaWidth / 6)),
                (int) (event.getY() + (areaWidth / 6)));
        // map view coordinates to the camera's -1000..1000 area space
        PooledRect meteringArea = PooledRect.obtain(
                Math.max(-1000.0f, Math.min(1000.0f, (focusArea.getLeft() * 2000.0f) / width - 1000.0f)),
                Math.max(-1000.0f, Math.min(1000.0f, (focusArea.getTop() * 2000.0f) / height - 1000.0f)),
                Math.max(-1000.0f, Math.min(1000.0f, (focusArea.getRight() * 2000.0f) / width - 1000.0f)),
                Math.max(-1000.0f, Math.min(1000.0f, (focusArea.getBottom() * 2000.0f) / height - 1000.0f))
        );

        // One area at weight 1000, the top of the Camera.Area weight range, so this single region
        // carries all the metering emphasis.
        meteringAreas.add(new Camera.Area(meteringArea.getRect(), 1000));

        resetFocus(focusArea);
        CameraFocusManager cameraFocusManager = CameraFocusManager.getInstance();

        // When getInstance returns null the square is still reset and redrawn, but no focus
        // request is sent and no onFocusFinished callback will arrive.
        if (cameraFocusManager != null) {
            cameraFocusManager.setFocusCallback(this);
            cameraFocusManager.setFocusAreas(meteringAreas);
        }
        // Recycled after resetFocus copied focusArea into focusRegion, so that field keeps its own
        // pooled rectangle.
        focusArea.recycle();
        meteringArea.recycle();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The super result is returned unchanged; for a view that is not clickable it is false on
        // ACTION_DOWN, so later events of that gesture are not delivered here.
        boolean result = super.onTouchEvent(event);
        // Runs only when the finger goes down, so a drag does not keep resending focus areas.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Measured width and height are passed because touch coordinates are relative to this
            // view, which keeps the metering mapping in step with the view's size.
            focusAt(event, getMeasuredWidth(), getMeasuredHeight());
            float x = event.getX();
            float y = event.getY();
            invalidate();
        }

        return result;
    }

    /*Callback method*/
    @Override
    public void onFocusFinished(boolean success, CameraFocusManager focusManager) {
        // The success flag is not read, so the fade runs after both successful and failed focus.
        if (focusAnimator != null) {
            focusAnimator.cancel();
        }

        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet preAnim = new AnimatorSet();
        preAnim.setDuration(500);
        AnimatorSet rectAnim = new AnimatorSet();

        // ObjectAnimator finds setFocusAlpha and getFocusAlpha by the name "focusAlpha", so those
        // methods must stay public and keep those names; the fade starts from the current opacity.
        ObjectAnimator rectalpha = ObjectAnimator.ofFloat(this, "focusAlpha", getFocusAlpha(), 0);
        rectAnim.playTogether(rectalpha);
        // Once the sequence reaches rectAnim, the fade waits 500 ms and then runs over 100 ms.
        rectAnim.setStartDelay(500);
        rectAnim.setDuration(100);
        animatorSet.playSequentially(preAnim, rectAnim);
        focusAnimator = animatorSet;
        focusAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Deprecated
    protected void setFocusColor(int color) {
        // resetFocus sets this back to white on every new touch, so a color set here lasts only
        // until the next press.
        focusColor = color;
        invalidate();
    }

    protected int getFocusColor() {
        return focusColor;
    }

    // setter for the "focusAlpha" property animated by ObjectAnimator
    @Deprecated
    public void setFocusAlpha(float alpha) {
        // Every animation frame passes through here, and invalidate schedules a redraw with the
        // new opacity.
        focusAlpha = alpha;
        invalidate();

    }

    @Deprecated
    public float getFocusAlpha() {
        // onFocusFinished reads this as the start value, so a fade that was cut short resumes from
        // the opacity it had reached.
        return focusAlpha;
    }

}
