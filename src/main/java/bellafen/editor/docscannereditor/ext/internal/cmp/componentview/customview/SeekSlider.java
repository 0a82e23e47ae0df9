/*
 * A horizontal slider that stores its position as a fraction from 0 to 1 over a float range, which
 * is -100 to 100 unless XML attributes set other bounds. It draws a track, a highlighted stretch
 * between the position of the value 0 and the thumb, and a thumb bitmap taken from BitmapPool.
 * Touches flow from onTouchEvent through updateValueFromEvent and xToNormalized into
 * percentageProgress, and onDraw maps the fraction back to x with valueToX. Outside the dead zone
 * around the zero point, these two mappings invert each other. The listener hears onValueChanged
 * during moves and onValueCommitted on release.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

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
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import bellafen.common.helper.AppUtils;
import bellafen.common.helper.IconHelper;
import bellafen.editor.R;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits.BitmapPool;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.base.AbstractSlider;

public class SeekSlider extends AbstractSlider {

    private static final int defaultProgressColor = Color.argb(255, 51, 181, 229);
    /**
     * Width in pixels of the dead zone on each side of the zero position; at density 1 it is 10
     * px.
     */
    private int thumbPadding = Math.round(density * 10);
    private boolean dragging;
    private boolean thumbPressed;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxValue;
    private float minValue;
    /**
     * Normalized position, where 0 is minValue and 1 is maxValue. Touch input keeps it within 0 to
     * 1, but setValue and setPercentageProgress store whatever they are given.
     */
    private float percentageProgress = 0;
    private OnSeekChangeListener listener;
    private Bitmap normalThumb;
    private Bitmap pressedThumb;
    private final float thumbHalfWidth;
    private final float thumbHalfHeight;
    private final float trackHeight;
    private final float horizontalInset;
    private final int trackColor;
    private final int progressColor;
    private float lastTouchX;
    /**
     * Id of the tracked pointer; it holds 255 until the first ACTION_DOWN replaces it.
     */
    private int activePointerId = 255;
    private int touchSlop;
    final RectF trackRect = new RectF();


    public SeekSlider(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekSlider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SeekSlider, defStyleAttr, 0);

        Drawable thumbNormalDrawable = null;
        Drawable thumbPressedDrawable = null;







        g.d.b.b thumb = IconHelper.createIconDrawable(CommunityMaterial.Icon.cmd_circle, 32, 5);


        thumb.h(AppUtils.getIconColor());

        // Both thumb states share one drawable, but each is rendered into its own pooled bitmap,
        // and finalize releases both.
        thumbNormalDrawable = thumb;
        thumbPressedDrawable = thumb;


        normalThumb = drawableToBitmap(thumbNormalDrawable);
        pressedThumb = drawableToBitmap(thumbPressedDrawable);

        // With the default range, the zero point sits at the middle of the track.
        minValue = a.getFloat(R.styleable.SeekSlider_minValue, -100);
        maxValue = a.getFloat(R.styleable.SeekSlider_maxValue, 100);

        trackColor = a.getColor(R.styleable.SeekSlider_rangeBackgroundColor, Color.GRAY);
        progressColor = a.getColor(R.styleable.SeekSlider_selectedRangeBackgroundColor, defaultProgressColor);

        a.recycle();

        thumbHalfWidth = 0.5f * normalThumb.getWidth();
        thumbHalfHeight = 0.5f * normalThumb.getHeight();

        trackHeight = 3 * density;
        // The track is inset by half a thumb on each side, so the thumb bitmap stays fully inside
        // the view at both ends.
        horizontalInset = thumbHalfWidth;
        setFocusable(true);
        setFocusableInTouchMode(true);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap obtained from
     * BitmapPool. The caller owns the result and returns it with release, as finalize does.
     */
    public static Bitmap drawableToBitmap(@NonNull Drawable d) {
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();

        Bitmap bm = BitmapPool.getInstance().obtain(w, h, Bitmap.Config.ARGB_8888);
        Canvas resized = new Canvas(bm);
        d.setBounds(0, 0, w, h);
        d.draw(resized);

        return bm;
    }

    private void drawThumb(float x, boolean pressed, Canvas canvas) {
        canvas.drawBitmap(pressed ? pressedThumb : normalThumb, x - thumbHalfWidth,
                0.5f * canvas.getHeight() - thumbHalfHeight, paint);
    }

    private boolean isTouchOnThumb(float x) {
        return isNear(x, percentageProgress);
    }

    /**
     * A touch counts as on the thumb when it is at most half a thumb width from the thumb's
     * center.
     */
    private boolean isNear(float touchX, float value) {
        return Math.abs(touchX - valueToX(value)) <= thumbHalfWidth;
    }

    // Maps a normalized value to an x position, leaving a gap of thumbPadding on each side of zero.
    private float valueToX(float value) {
        // Example with range -100..100, view width 232, a 16 px inset and density 1: width is 200,
        // zeroPixel 100, thumbPadding 10. Value 1 gives 16+100+90+10 = 216, the right end; 0.75
        // gives 171; 0 gives 16+100-90-10 = 16, the left end; 0.5 gives 116.
        int width = Math.round(getWidth() - 2 * horizontalInset);
        float trackStart = 0;

        float normalizedZero = normalize(0f);

        float zeroPixel = trackStart + normalizedZero * width;

        float diff = value - normalizedZero;
        float realCenterOffset;

        if (diff > 0) {
            float span = width - zeroPixel - thumbPadding;
            realCenterOffset = trackStart + horizontalInset + zeroPixel + ((diff / (1f - normalizedZero)) * span) + thumbPadding;
        } else if (diff < 0 && normalizedZero > 0) {
            float span = zeroPixel - trackStart - thumbPadding;
            realCenterOffset = trackStart + horizontalInset + zeroPixel + ((diff / normalizedZero) * span) - thumbPadding;
        } else {
            realCenterOffset = zeroPixel + horizontalInset;
        }

        return realCenterOffset;
    }

    private float normalizedToValue(float normalized) {
        // Inverse of normalize: 0.75 over -100..100 gives -100 + 0.75 * 200 = 50.
        return minValue + normalized * (maxValue - minValue);
    }

    private void setNormalizedValue(float value) {
        // Raises negative input to 0. The value then redraws on the next frame.
        value = Math.max(0f, value);
        percentageProgress = value;
        invalidate();
    }

    private void handlePointerUp(MotionEvent ev) {
        // Reads which pointer went up from the action bits. If it was the tracked one, tracking
        // moves to the other of the first two pointers, and lastTouchX restarts from that
        // pointer's position.
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            final int newPointerIndex = (pointerIndex == 0 ? 1 : 0);
            lastTouchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    private float xToNormalized(float xPos) {
        // When the view is too narrow for any track, every touch maps to 0.
        if (getWidth() <= 2 * horizontalInset) {
            return 0f;
        }

        int width = Math.round(getWidth() - 2 * horizontalInset);
        float touchX = xPos - horizontalInset;

        float trackStart = 0;
        float normalizedZero = normalize(0f);

        float zeroPixel = trackStart + normalizedZero * width;

        float diff = touchX - zeroPixel;
        // Touches within thumbPadding of the zero position snap to exactly the zero value.
        if (Math.abs(diff) < thumbPadding) return normalizedZero;

        // Removes the dead zone from the distance. Using the valueToX example, x 171 gives touchX
        // 155, diff 55 and boundary 45, so 0.5 + 45 / 90 * 0.5 = 0.75.
        float nearestBoundary = diff + (diff > 0 ? -thumbPadding : +thumbPadding);

        float totalRange;
        if (nearestBoundary > 0) {
            totalRange = width - zeroPixel;
            float normalizedTouch = normalizedZero + ((nearestBoundary / (totalRange - thumbPadding)) * (1f - normalizedZero));
            // Clamped to 0..1, so touches beyond either end pin the thumb there.
            return Math.min(1f, Math.max(0f, normalizedTouch));
        } else {
            totalRange = zeroPixel - trackStart;
            float normalizedTouch = normalizedZero + ((nearestBoundary / (totalRange - thumbPadding)) * normalizedZero);
            return Math.min(1f, Math.max(0f, normalizedTouch));
        }
    }

    private void updateValueFromEvent(MotionEvent ev) {
        final int pointerIndex = ev.findPointerIndex(activePointerId);
        final float x = ev.getX(pointerIndex);
        setNormalizedValue(xToNormalized(x));
    }

    private float normalize(float value) {
        // An empty range maps every value to 0 instead of dividing by zero.
        if (0f == maxValue - minValue) return 0f;
        return (value - minValue) / (maxValue - minValue);
    }

    @Override
    protected void finalize() {
        // Returns both pooled thumb bitmaps to BitmapPool when the object is finalized, then drops
        // the references.
        BitmapPool bitmapPool = BitmapPool.getInstance();

        bitmapPool.release(normalThumb);
        bitmapPool.release(pressedThumb);

        normalThumb = null;
        pressedThumb = null;
    }

    public float getPercentageProgress() {
        return percentageProgress;
    }

    public float getValue() {
        return normalizedToValue(percentageProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Full-width background track, vertically centred, trackHeight thick.
        trackRect.set(
                horizontalInset,
                (getHeight() - trackHeight) * 0.5f,
                getWidth() - horizontalInset,
                (getHeight() + trackHeight) * 0.5f
        );

        paint.setColor(trackColor);
        canvas.drawRect(trackRect, paint);

        // The same rect is reused for the highlighted stretch between the zero position and the
        // thumb. Left and right are ordered so the stretch can extend to either side of zero.
        if (valueToX(normalize(0f)) < valueToX(percentageProgress)) {
            trackRect.left = valueToX(normalize(0f));
            trackRect.right = valueToX(percentageProgress);
        } else {
            trackRect.right = valueToX(normalize(0f));
            trackRect.left = valueToX(percentageProgress);
        }

        paint.setColor(progressColor);
        canvas.drawRect(trackRect, paint);

        // The thumb is drawn last, so it sits on top of both track rectangles.
        drawThumb(valueToX(percentageProgress), thumbPressed, canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fallback width in pixels, used when the parent gives no width constraint.
        int desiredWidth = 200;
        int desiredHeight = normalThumb.getHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            width = desiredWidth;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;

        // Height follows the thumb bitmap and is capped by the offered size even under EXACTLY, so
        // the measured height never exceeds the thumb height.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = Math.min(desiredHeight, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredHeight, heightSize);
        } else {
            height = desiredHeight;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled slider returns false, so the event is not consumed.
        if (!isEnabled()) return false;

        int pointerIndex;

        final int action = ev.getAction();


        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                // For ACTION_DOWN the pointer count is 1, so this is index 0.
                pointerIndex = ev.getPointerCount() - 1;

                activePointerId = ev.getPointerId(pointerIndex);
                lastTouchX = ev.getX(ev.findPointerIndex(activePointerId));

                thumbPressed = isTouchOnThumb(lastTouchX);

                // A press on the thumb starts a drag at once, moves the value to the touch point
                // and stops the parent, such as a scrolling container, from intercepting later
                // moves. A press elsewhere goes to the superclass, and its result is returned.
                if (thumbPressed) {
                    setPressed(true);
                    invalidate();
                    startDrag();
                    updateValueFromEvent(ev);
                    disallowParentIntercept();
                } else {
                    return super.onTouchEvent(ev);
                }
                break;
            }

            // A newly added finger takes over tracking from where it touched.
            case MotionEvent.ACTION_POINTER_DOWN: {
                pointerIndex = ev.getActionIndex();

                lastTouchX = ev.getX(pointerIndex);
                activePointerId = ev.getPointerId(pointerIndex);
                invalidate();
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                handlePointerUp(ev);
                invalidate();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Moves act only while the thumb is pressed. Without an active drag, movement
                // beyond touchSlop from lastTouchX starts one.
                if (thumbPressed) {
                    if (dragging) {
                        updateValueFromEvent(ev);
                    } else {
                        pointerIndex = ev.findPointerIndex(activePointerId);
                        final float x = ev.getX(pointerIndex);

                        if (Math.abs(x - lastTouchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            startDrag();
                            updateValueFromEvent(ev);
                            disallowParentIntercept();
                        }
                    }

                    // The listener is notified on every move while the thumb is pressed, even when
                    // the value did not change.
                    if (listener != null)
                        listener.onValueChanged(this, normalizedToValue(percentageProgress));

                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // A release without a drag still moves the value to the release point, bracketed
                // by startDrag and stopDrag.
                if (dragging) {
                    updateValueFromEvent(ev);
                    stopDrag();
                    setPressed(false);
                } else {
                    startDrag();
                    updateValueFromEvent(ev);
                    stopDrag();
                }

                thumbPressed = false;
                invalidate();

                // Release reports the final value twice: first as a change, then as a commit.
                if (listener != null) {
                    float changedValue = normalizedToValue(percentageProgress);
                    listener.onValueChanged(this, changedValue);
                    listener.onValueCommitted(this, changedValue);
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Cancel ends a drag without reading the event position or calling the listener.
                if (dragging) {
                    stopDrag();
                    setPressed(false);
                }
                invalidate();
                break;
            }
        }

        // Every action reaching this point is consumed, which leaves out only an off-thumb down.
        return true;
    }

    /**
     * The range setters neither redraw nor rescale percentageProgress, so the fraction stays and
     * getValue shifts: a fraction of 0.75 gives 7.5 after setRange(0, 10).
     */
    public void setMax(float max) {
        maxValue = max;
    }

    public void setMin(float min) {
        minValue = min;
    }

    public void setOnSeekBarChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setPercentageProgress(float percentage) {
        // Stored as given, without clamping or a redraw.
        percentageProgress = percentage;
    }

    public void setSteps(int steps) {

    }

    public void setValue(float value) {
        // Converts to a fraction without clamping: over -100..100, 50 gives 0.75 and 150 gives
        // 1.25.
        percentageProgress = normalize(value);
        invalidate();
    }

    void startDrag() {
        dragging = true;
    }

    void stopDrag() {
        dragging = false;
    }

    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
    }

    /**
     * onValueChanged fires during moves and on release; onValueCommitted fires only on ACTION_UP.
     */
    public interface OnSeekChangeListener {
        void onValueChanged(SeekSlider seekBar, float value);

        void onValueCommitted(SeekSlider seekBar, float value);
    }
}
