/*
 * Draws the image through a fit matrix (the image fitted and centred in the view) and then a zoom
 * matrix. Pinch, drag, double tap and setZoom change the zoom matrix, and applyMatrix re-centres
 * it; unlike the library, no zoom is animated.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the jitpack library TouchImageView (com.ortiz.touchview), which no registry serves:
 * a plain zoomable ImageView. The image is fitted into the view; pinch zooms between 1 and the max
 * zoom, a drag pans a zoomed image inside the view, a double tap toggles between fitted and the
 * double-tap zoom. Only the members the app calls are here.
 */
public class TouchImageView extends AppCompatImageView {

    private final Matrix fitMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();

    private float currentZoom = 1.0f;
    private float minZoom = 1.0f;
    private float maxZoom = 3.0f;
    private float doubleTapScale = 0f;
    private ImageActionState state = ImageActionState.NONE;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private OnTouchListener userTouchListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                state = ImageActionState.ZOOM;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                state = ImageActionState.NONE;
            }
        });
        // This listener has no onFling, so lifting the finger ends a pan at once, where the
        // library keeps the image gliding.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (state == ImageActionState.ZOOM || currentZoom <= 1.0f) {
                    return false;
                }
                state = ImageActionState.DRAG;
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (doubleTapListener != null && doubleTapListener.onSingleTapConfirmed(e)) {
                    return true;
                }
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null && doubleTapListener.onDoubleTap(e)) {
                    return true;
                }
                // The zoom jumps straight to the target here, while the library animates its
                // double-tap zoom.
                float target = currentZoom > minZoom ? minZoom : getDoubleTapScale();
                zoomBy(target / currentZoom, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setMaxZoom(float max) {
        maxZoom = max;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /** The zoom a double tap goes to: the one set, else the max zoom. */
    public float getDoubleTapScale() {
        return doubleTapScale > 0f ? doubleTapScale : maxZoom;
    }

    public void setDoubleTapScale(float scale) {
        doubleTapScale = scale;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    /** The view's own pinch, drag and taps always run; a listener set here sees each event after them. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        userTouchListener = listener;
    }

    /** Zooms to the given scale (1 = fitted) about the view's centre. */
    public void setZoom(float scale) {
        zoomMatrix.reset();
        currentZoom = 1.0f;
        zoomBy(scale, getWidth() / 2f, getHeight() / 2f);
    }

    public boolean isZoomed() {
        return currentZoom != 1.0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            state = ImageActionState.NONE;
        }
        if (userTouchListener != null) {
            userTouchListener.onTouch(this, event);
        }
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set the drawable before this class's fields exist.
        if (fitMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(minZoom, Math.min(maxZoom, currentZoom * factor));
        float applied = target / currentZoom;
        currentZoom = target;
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        applyMatrix();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        fitMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            fitMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps a zoomed image covering the view (or centred where it is smaller) and shows it. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(fitMatrix);
            drawMatrix.postConcat(zoomMatrix);
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            zoomMatrix.postTranslate(correction(bounds.left, bounds.right, getWidth()),
                    correction(bounds.top, bounds.bottom, getHeight()));
        }
        drawMatrix.set(fitMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    private static float correction(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0f;
    }
}
