/*
 * Draws a horizontal slider whose value runs from min to max, with the thumb position stored as a
 * fraction from 0 to 1. The track is split at the position of value 0. A dead zone of
 * touchTolerance pixels on each side of that point snaps touches to zero, and the ranges left and
 * right of it are scaled separately, so positionToPercentage and percentageToPosition undo each
 * other outside the zone. Touch handling only tracks presses that land on the thumb, updates the
 * fraction from the active pointer, and reports values in the min..max range through
 * OnSeekListener.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.cv.docscanner.AttrStyles;
import com.cv.docscanner.utils.DeviceUtils;
import com.cv.docscanner.docscannereditor.ext.IconHelper;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.base.BaseComponentView;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.bitmap.BitmapPool;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;

public class SeekSlider extends BaseComponentView {

    /**
     * Both callbacks get the value mapped into min..max, not the raw fraction. onProgressChanged
     * fires on each tracked move and on release; onProgressReleased fires only on release.
     */
    public interface OnSeekListener {
        public void onProgressChanged(SeekSlider slider, float percentage);
        public void onProgressReleased(SeekSlider slider, float percentage);
    }

    private boolean dragging;
    private float touchX;
    private boolean tracking;
    /**
     * Half-width in pixels of the dead zone around the zero value, scaled by the density field
     * that the base view provides.
     */
    private int touchTolerance = Math.round(10f * density);
    private static final int DEFAULT_ACTIVE_COLOR = Color.argb(0xFF, 0x33, 0xb5, 0xe5);
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float halfThumbWidth;
    private final float halfThumbHeight;
    private final float trackHeight;
    private final int inactiveColor;
    private final int activeColor;
    private Bitmap thumbBitmap;
    private Bitmap pressedThumbBitmap;
    private final float thumbInset;
    /**
     * Thumb position as a fraction of the track from 0 to 1; getValue converts it with toValue.
     */
    private float percentage = 0;
    final RectF trackRect = new RectF();
    private float min;
    private float max;
    /**
     * Pointer whose x coordinate drives the value. It is reassigned on each down and pointer-down
     * event and handed to another pointer when it lifts.
     */
    private int activePointerId = 255;
    private OnSeekListener listener;
    private int touchSlop;
    private int steps = -1;

    public SeekSlider(Context context) {
        this(context, null);
    }

    public SeekSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(
                attrs, AttrStyles.Attrs.SeekSlider, defStyleAttr, 0);

        IconicsDrawable thumb = IconHelper.createIcon(CommunityMaterial.Icon.cmd_circle,32,5).a(DeviceUtils.getIconColor());

        thumbBitmap = drawableToBitmap(thumb);
        // Both bitmaps are drawn from the same drawable into pooled bitmaps, and finalize returns
        // both of them to the pool.
        pressedThumbBitmap = drawableToBitmap(thumb);

        // The range defaults to -100..100, which puts the zero point in the middle of the track.
        min = ta.getFloat(1, -100.0f);
        max = ta.getFloat(0, 100.0f);
        inactiveColor = ta.getColor(2, 0xFF888888);
        activeColor = ta.getColor(3, DEFAULT_ACTIVE_COLOR);
        ta.recycle();

        halfThumbWidth = 0.5f * thumbBitmap.getWidth();
        halfThumbHeight = 0.5f * thumbBitmap.getHeight();

        trackHeight = 3 * density;

        // Both ends of the track are inset by half the thumb width, so the thumb bitmap stays
        // inside the view at either extreme.
        thumbInset = halfThumbWidth;

        //focus to read events such as keys
        setFocusable(true);
        setFocusableInTouchMode(true);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override protected void finalize() {
        BitmapPool.getInstance().release(thumbBitmap).release(pressedThumbBitmap);
        thumbBitmap = null;
        pressedThumbBitmap = null;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap obtained from
     * BitmapPool.
     */
    public static Bitmap drawableToBitmap (Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = BitmapPool.getInstance().obtain(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public void setOnSeekBarChangeListener(OnSeekListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    /**
     * Unlike setPercentageProgress, this converts from the min..max range and redraws. For
     * example, with -100..100, setValue(50) stores 0.75.
     */
    public void setValue(float value) {
        this.percentage = normalize(value);
        this.invalidate();
    }

    public float getValue() {
        return toValue(percentage);
    }

    public float getPercentageProgress(){
        return this.percentage;
    }

    /**
     * Stores the fraction as given, with no clamping and no invalidate, so the thumb moves only on
     * the next redraw.
     */
    public void setPercentageProgress(float percentage) {
        this.percentage = percentage;
    }

    /**
     * Maps a value to its fraction of the range; for example, 0 in -100..100 gives 0.5. When min
     * equals max it returns 0 instead of dividing by zero. normalize(0) is the zero point used by
     * drawing and hit testing.
     */
    private float normalize(float value) {
        return (0 != max - min) ? (value - min) / (max - min) : 0.0f;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole track is drawn first in the inactive color, inset at both ends and centered
        // vertically with trackHeight thickness.
        trackRect.set(thumbInset, 0.5f * (getHeight() - trackHeight), getWidth() - thumbInset, 0.5f * (getHeight() + trackHeight));
        paint.setColor(inactiveColor);
        canvas.drawRect(trackRect, paint);
        // The active segment runs from the zero point to the thumb on whichever side the thumb
        // lies, so negative values fill toward the left.
        if (percentageToPosition(normalize(0.f)) < percentageToPosition(percentage)) {
            trackRect.left =  percentageToPosition(normalize(0.f));
            trackRect.right = percentageToPosition(percentage);
        } else {
            trackRect.right =  percentageToPosition(normalize(0.f));
            trackRect.left = percentageToPosition(percentage);
        }
        paint.setColor(activeColor);
        canvas.drawRect(trackRect, paint);
        drawThumb(percentageToPosition(percentage), tracking, canvas);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mw  = MeasureSpec.getMode(widthMeasureSpec);
        // An unconstrained width falls back to 200 px. The height is the thumb height, capped by
        // the offered size whenever a size is given.
        int width = 200;
        if (mw != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int defaultHeight = thumbBitmap.getHeight();
        int height = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED ?
                Math.min(defaultHeight, MeasureSpec.getSize(heightMeasureSpec)) :
                defaultHeight;
        setMeasuredDimension(width, height);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (isEnabled()) {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    int index = ev.getPointerCount() - 1;
                    activePointerId = ev.getPointerId(index);
                    touchX = ev.getX(ev.findPointerIndex(activePointerId));
                    // A press away from the thumb is not tracked and goes to the base class
                    // handling. A press on the thumb starts a drag at once and stops parents from
                    // intercepting the moves that follow.
                    tracking = isNearThumb(touchX);
                    if (!tracking) {
                        return super.onTouchEvent(ev);
                    } else {
                        setPressed(true);
                        invalidate();
                        beginDrag();
                        updateValueFromEvent(ev);
                        disallowParentIntercept();
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    int index = ev.getActionIndex();
                    touchX = ev.getX(index);
                    activePointerId = ev.getPointerId(index);
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    handlePointerUp(ev);
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (tracking) {
                        if (dragging) {
                            updateValueFromEvent(ev);
                        } else {
                            // When tracking without a drag, the drag only begins once the pointer
                            // moves farther than the system touch slop from the press point.
                            if (Math.abs(ev.getX(ev.findPointerIndex(activePointerId)) - touchX) > touchSlop) {
                                setPressed(true);
                                invalidate();
                                beginDrag();
                                updateValueFromEvent(ev);
                                disallowParentIntercept();
                            }
                        }
                        if (listener != null) {
                            listener.onProgressChanged(SeekSlider.this, toValue(percentage));
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (dragging) {
                        updateValueFromEvent(ev);
                        endDrag();
                        setPressed(false);
                    } else {
                        // A release without a drag, such as a tap on the thumb, still sets the
                        // value from the release position.
                        beginDrag();
                        updateValueFromEvent(ev);
                        endDrag();
                    }
                    tracking = false;
                    invalidate();
                    if (listener != null) {
                        float value = toValue(percentage);
                        listener.onProgressChanged(SeekSlider.this, value);
                        listener.onProgressReleased(SeekSlider.this, value);
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    if (dragging) {
                        endDrag();
                        setPressed(false);
                    }
                    invalidate();
                    break;
                }
            }
            return true;
        }
        return false;
    }

    private float positionToPercentage(float x) {
        final int width = getWidth();
        // A view no wider than the two insets has no usable track, so every touch maps to 0.
        if (width <= 2*thumbInset) {
            return 0f;
        } else {
            final int availableWidth = Math.round(width - 2f*thumbInset);
            // Example with 200 px of available width, zero at 0.5 and a 10 px tolerance. x0 = 150
            // gives x1 = 50, which is outside the dead zone. Then x2 = 40, scaled over the 90 px
            // to the right of the zone to 0.444, gives 0.5 + 0.444 * 0.5 = 0.722.
            final float x0 = x - thumbInset;
            final float widthLeftOfCustomMin = availableWidth*normalize(0.f);
            final float x1 = x0 - widthLeftOfCustomMin;
            // Touches within touchTolerance of the zero point snap to exactly normalize(0).
            boolean withinTolerance  = Math.abs(x1) < touchTolerance;
            if (!withinTolerance) {
                final float sign = (x1 > 0) ? -1f : 1.0f;
                // The tolerance is subtracted toward zero, so the range on each side starts at the
                // edge of the dead zone.
                final float x2 = x1 + sign*touchTolerance;
                float percentage = normalize(0.f);
                if (x2 > 0) {
                    final float availableWidthRight = availableWidth - widthLeftOfCustomMin;
                    final float xNorm = x2 / (availableWidthRight - touchTolerance);
                    percentage += xNorm*(1f - percentage);
                } else {
                    final float xNorm = x2 / (widthLeftOfCustomMin - touchTolerance);
                    percentage += xNorm*percentage;
                }
                // Clamped so that touches past either end report 0 or 1.
                return Math.min(1f, Math.max(0f, percentage));
            } else {
                // Snap to the position of the value 0
                return normalize(0.f);
            }
        }
    }

    /**
     * Maps a fraction to an x pixel and skips the dead zone. Zero sits at thumbInset plus the
     * width to its left, and positive or negative fractions are pushed out by touchTolerance
     * before they are scaled over the remaining width on their side. With a 16 px inset, 0.722
     * gives 16 + 100 + 10 + 0.444 * 90 = 166, which matches positionToPercentage.
     */
    private float percentageToPosition(float percentage) {
        final int availableWidth = Math.round(getWidth() - 2f*thumbInset);
        final float widthLeftOfCustomMin = availableWidth*normalize(0.f);
        final float d = (percentage - normalize(0.f));
        final float x;
        if (d > 0) {
            final float availableWidthRight = availableWidth - widthLeftOfCustomMin;
            x = thumbInset + widthLeftOfCustomMin + touchTolerance + (d/(1f - normalize(0.f)))*(availableWidthRight - touchTolerance);
        } else if ((d < 0) && (normalize(0.f) > 0))  {
            x = thumbInset + widthLeftOfCustomMin - touchTolerance + (d/normalize(0.f))*(widthLeftOfCustomMin - touchTolerance);
        } else {
            x = thumbInset + widthLeftOfCustomMin;
        }
        return x;
    }

    /**
     * For example, 0.722 in -100..100 gives -100 + 200 * 0.722 = 44.4.
     */
    private float toValue(float percentage) {
        return min + (max - min) * percentage;
    }

    private void drawThumb(float xx, boolean pressed, Canvas canvas) {
        canvas.drawBitmap(pressed ? pressedThumbBitmap : thumbBitmap,
                xx - halfThumbWidth, 0.5f * canvas.getHeight() - halfThumbHeight, paint);
    }

    private boolean isNearThumb(float xx) {
        return isWithinThumb(xx, percentage);
    }

    /**
     * A touch counts as on the thumb when it is within half the thumb width of the thumb's drawn
     * center.
     */
    private boolean isWithinThumb(float xx, float percentage) {
        return Math.abs(xx - percentageToPosition(percentage)) <= halfThumbWidth;
    }

    void beginDrag() {
        dragging = true;
    }

    void endDrag() {
        dragging = false;
    }

    /**
     * Only the lower bound is clamped here; positionToPercentage already keeps touch input within
     * 0..1.
     */
    private void setNormalizedValue(float normalizedValue) {
        percentage = Math.max(0, normalizedValue);
        invalidate();
    }

    private void updateValueFromEvent(MotionEvent ev) {
        final float normalizedValue = positionToPercentage(ev.getX(ev.findPointerIndex(activePointerId)));
        setNormalizedValue(normalizedValue);
    }

    /**
     * When the active pointer lifts, the other of the first two pointers takes over and its x
     * becomes the new reference, so later moves follow a pointer that is still down.
     */
    private void handlePointerUp(MotionEvent ev) {
        final int pointerId = ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK;
        final int pointerIndex = ((pointerId & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        if (ev.getPointerId(pointerIndex) == activePointerId) {
            final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
            touchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * Keeps scrolling parents from taking over the gesture once a drag on the thumb has begun.
     */
    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

}
