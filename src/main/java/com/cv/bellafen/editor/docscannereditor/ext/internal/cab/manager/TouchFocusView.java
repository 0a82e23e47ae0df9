/*
 * A view that draws nothing itself and turns each touch into a camera focus area. onTouchEvent
 * centres a small square on the touch point, rescales it from view pixels into camera area space,
 * and wraps it in a Camera.Area. It then resets the focus alpha and colour, cancels any running
 * focus animation and registers itself with the FocusOverlayManager singleton. The deprecated
 * setters change alpha or colour and request a redraw.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cab.manager;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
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

import unnamed.FocusOverlayManager;
import unnamed.ScreenBounds;

public class TouchFocusView extends View {

    public int mFocusColor;
    public float mFocusAlpha;

    /**
     * Read once at construction and used to scale the touch square with screen density.
     */
    public final float density = getResources().getDisplayMetrics().density;

    /**
     * Cancelled on every touch when non-null; this class only reads and cancels it.
     */
    public AnimatorSet mFocusAnimator = null;



    public TouchFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        new ArgbEvaluator();

        Paint mPaintFocusOutside = new Paint();
        mPaintFocusOutside.setColor(Color.WHITE);
        mPaintFocusOutside.setStyle(Paint.Style.STROKE);
        mPaintFocusOutside.setAntiAlias(true);
        mPaintFocusOutside.setStrokeCap(Paint.Cap.ROUND);
        mPaintFocusOutside.setStrokeJoin(Paint.Join.ROUND);
        mPaintFocusOutside.setStyle(Paint.Style.STROKE);
    }

    @Deprecated
    public float getFocusAlpha() {
        return mFocusAlpha;
    }

    public int getFocusColor() {
        return mFocusColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        /* NO-OP */
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {



        // The base View decides the return value, so whether later events of the gesture arrive
        // depends on its handling.
        boolean superDown = super.onTouchEvent(ev);


        int mViewWidth = getMeasuredWidth();
        int mViewHeight = getMeasuredHeight();

        synchronized (TouchFocusView.this) {
            // Touch area size scales with the screen density
            int r = Math.round(50 * density);
            final List<Camera.Area> areas = new ArrayList<>();
            ScreenBounds touchBounds, area;
            // r / 6 is integer division: with density 2, r is 100 and the half-side is 16, so a
            // touch at (540, 960) gives bounds 524, 944, 556, 976.
            touchBounds = ScreenBounds.obtain(
                    (int) (ev.getX() - (r / 6)),
                    (int) (ev.getY() - (r / 6)),
                    (int) (ev.getX() + (r / 6)),
                    (int) (ev.getY() + (r / 6))
            );

            // Map view coordinates into the camera's -1000..1000 area space
            float left = touchBounds.left * 2000f / mViewWidth - 1000f;
            // In a 1080 by 1920 view those bounds map to about -29.6, -16.7, 29.6, 16.7; a zero
            // measured size yields infinite or NaN values.
            float top = touchBounds.top * 2000f / mViewHeight - 1000f;
            float right = touchBounds.right * 2000f / mViewWidth - 1000f;
            float bottom = touchBounds.bottom * 2000f / mViewHeight - 1000f;

            area = ScreenBounds.obtain(
                    left,
                    top,
                    right,
                    bottom
            );

            areas.add(new Camera.Area(area.toRect(), 1000));

            if (mFocusAnimator != null) mFocusAnimator.cancel();

            // Resets to opaque white at full alpha, replacing whatever the setters or an animation
            // last set.
            mFocusAlpha = 1f;
            mFocusColor = 0xffffffff;
            invalidate();

            FocusOverlayManager focusOverlayManager = FocusOverlayManager.getInstance();
            if(focusOverlayManager != null){
                focusOverlayManager.focusView = this;
                synchronized (focusOverlayManager) {
                }
            }

            // Both bounds came from obtain and are released only after the Camera.Area has been
            // built from them.
            touchBounds.recycle();
            area.recycle();
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            final float x = ev.getX();
            final float y = ev.getY();

            invalidate();
        }

        return superDown;
    }

    @Deprecated
    public void setFocusAlpha(float mFocusAlpha) {
        this.mFocusAlpha = mFocusAlpha;
        invalidate();
    }

    @Deprecated
    public void setFocusColor(int mFocusColor) {
        this.mFocusColor = mFocusColor;
        invalidate();
    }
}
