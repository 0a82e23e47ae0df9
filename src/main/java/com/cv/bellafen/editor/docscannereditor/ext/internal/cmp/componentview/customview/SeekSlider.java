/*
 * A horizontal slider drawn by hand as a grey track, a coloured span from the position of value
 * zero to the thumb, and a bitmap thumb. Its state is one fraction, percentageProgress, where 0
 * means minValue and 1 means maxValue; getValue maps it back linearly. valueToPosition and
 * updateValueFromTouch are inverse mappings between that fraction and pixels. Both place zero at a
 * fixed pixel and keep nonzero values at least thumbOffset pixels away from it. A drag starts only
 * when the press lands on the thumb. The listener hears every move and gets a commit on release.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.SeekSliderListener;
import unnamed.ThemeColors;

@SuppressWarnings("unused")
public class SeekSlider extends View {

    public static final int defaultSelectedColor = Color.argb(255, 51, 181, 229);

    public float minValue;
    public float maxValue;
    public SeekSliderListener seekBarChangeListener;
    public final int selectedRangeBackgroundColor;
    public final int rangeBackgroundColor;
    public final float thumbHalfWidth;
    public final float thumbHalfHeight;
    public Bitmap thumbBitmap;
    public Bitmap pressedThumbBitmap;
    public final float trackHorizontalPadding;
    public final float trackVerticalPadding;
    public final int touchSlop;
    public final float density = getResources().getDisplayMetrics().density;
    /**
     * Gap in pixels kept on each side of the zero point: 10 dp rounded, so 10 px at density 1 and
     * 30 px at density 3.
     */
    public final int thumbOffset = Math.round(10 * density);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float touchDownX;
    /**
     * Fraction of the range from 0 (minValue) to 1 (maxValue); all drawing and touch maths works
     * on this rather than on the value itself.
     */
    public float percentageProgress = 0.0F;

    /**
     * True while the thumb follows the finger; set by a press on the thumb and cleared on release
     * or cancel.
     */
    public boolean isDragging;
    public int activePointerId = 255;
    public final RectF trackRect = new RectF();

    /**
     * Set on ACTION_DOWN when the press is within thumbHalfWidth of the thumb centre horizontally;
     * it picks the pressed bitmap and gates ACTION_MOVE handling.
     */
    public boolean isThumbPressed = false;

    public SeekSlider(Context context) {
        this(context, null);
    }

    public SeekSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Read before anything else that needs these attributes, and recycled below once the four
        // values are taken.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SeekSlider, defStyleAttr, 0);

        // the same icon is rendered for the normal and the pressed thumb
        IconDrawable thumbIcon = IconFactory.createIcon(CommunityMaterial.Icon.cmd_circle, 32, 5);
        thumbIcon.color(ThemeColors.secondaryColor);

        int thumbWidth = thumbIcon.widthPx;
        int thumbHeight = thumbIcon.heightPx;
        Bitmap bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        thumbIcon.setBounds(0, 0, thumbWidth, thumbHeight);
        thumbIcon.draw(canvas);
        thumbBitmap = bitmap;

        int pressedWidth = thumbIcon.widthPx;
        int pressedHeight = thumbIcon.heightPx;
        Bitmap pressedBitmap = Bitmap.createBitmap(pressedWidth, pressedHeight, Bitmap.Config.ARGB_8888);
        Canvas pressedCanvas = new Canvas(pressedBitmap);
        thumbIcon.setBounds(0, 0, pressedWidth, pressedHeight);
        thumbIcon.draw(pressedCanvas);
        pressedThumbBitmap = pressedBitmap;

        // Unset attributes give a range of -100 to 100, which puts value zero at fraction 0.5, the
        // middle of the track.
        minValue = attributes.getFloat(R.styleable.SeekSlider_minValue, -100F);
        maxValue = attributes.getFloat(R.styleable.SeekSlider_maxValue, 100F);

        rangeBackgroundColor = attributes.getColor(R.styleable.SeekSlider_rangeBackgroundColor, Color.GRAY);
        selectedRangeBackgroundColor = attributes.getColor(R.styleable.SeekSlider_selectedRangeBackgroundColor, defaultSelectedColor);

        attributes.recycle();

        thumbHalfWidth = 0.5f * thumbBitmap.getWidth();
        thumbHalfHeight = 0.5f * thumbBitmap.getHeight();
        trackVerticalPadding = 3.0f * density;
        // Padding the track by half the thumb width keeps the thumb fully inside the view when it
        // sits at either end.
        trackHorizontalPadding = thumbHalfWidth;


        setFocusable(true);
        setFocusableInTouchMode(true);
        // Distance a pointer may drift before a move counts as a drag in the slop branch of
        // ACTION_MOVE.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public final void finalize() {
        thumbBitmap = null;
        pressedThumbBitmap = null;
    }


    public float getPercentageProgress() {
        return percentageProgress;
    }

    /**
     * Linear map from fraction to value; with range -100 to 100 and progress 0.75 it gives 200 *
     * 0.75 - 100 = 50.
     */
    public float getValue() {
        return (maxValue - minValue) * percentageProgress + minValue;
    }

    /**
     * Clamps only at 0 from below; the upper limit of 1 is applied by updateValueFromTouch before
     * it calls this.
     */
    private void setNormalizedValue(float value) {
        percentageProgress = Math.max(0.0f, value);
        invalidate();
    }

    /**
     * Takes a fraction, not a value, and returns the x pixel of the thumb centre. Fractions above
     * zero's fraction spread from thumbOffset past the zero point to the right end. Those below it
     * spread from thumbOffset before zero to the left end. Zero's own fraction lands exactly on
     * the zero point. Example: width 420, padding 10, thumbOffset 10, range -100 to 100 give
     * maxPosition 400 and zeroPos 200. Fraction 0.75 then gives 10 + 200 + 10 + 0.5 * 190 = 315,
     * and fraction 1 gives 410, the width minus the padding.
     */
    public final float valueToPosition(float value) {
        // Rounded the same way as in updateValueFromTouch, so both mappings agree pixel for pixel.
        float maxPosition = Math.round(getWidth() - 2 * trackHorizontalPadding);
        float zeroPos = maxPosition * valueToFraction(0);
        float dxr = value - valueToFraction(0);
        if (dxr > 0) {
            float wxr = maxPosition - zeroPos - thumbOffset;
            float dxln = dxr / (1f - valueToFraction(0));
            return trackHorizontalPadding + zeroPos + thumbOffset + (dxln * wxr);
        } else if (dxr < 0 && valueToFraction(0) > 0) {
            float wxl = zeroPos - thumbOffset;
            float dxln = dxr / valueToFraction(0);
            return trackHorizontalPadding + zeroPos - thumbOffset + (dxln * wxl);
        }
        return trackHorizontalPadding + zeroPos;
    }

    /**
     * An empty range returns 0 instead of dividing by zero; values outside the range give
     * fractions below 0 or above 1.
     */
    public final float valueToFraction(float value) {
        return (maxValue - minValue) == 0 ? 0 : (value - minValue) / (maxValue - minValue);
    }

    /**
     * Inverse of valueToPosition for the active pointer's x. A touch within thumbOffset of the
     * zero point snaps to zero's fraction. Beyond that, the offset is removed and the rest is
     * scaled over the remaining side. With the numbers above, x 315 gives dxr 105, minus 10 is 95,
     * 95 / 190 = 0.5, and 0.5 * 0.5 + 0.5 = 0.75. x 100 gives -100 / 190 * 0.5, about -0.26, so
     * roughly 0.24.
     */
    public final void updateValueFromTouch(MotionEvent event) {
        float newPercentageProgress = 0;
        float x = event.getX(event.findPointerIndex(activePointerId));
        float maxPosition = getWidth() - 2 * trackHorizontalPadding;
        // With no room for the track, as when the width is still 0 before layout, the progress is
        // reset to 0.
        if (maxPosition > 0) {
            maxPosition = Math.round(maxPosition);
            float zeroPos = maxPosition * valueToFraction(0);
            float dxr = x - trackHorizontalPadding - zeroPos;
            newPercentageProgress = valueToFraction(0);
            if (Math.abs(dxr) >= thumbOffset) {
                dxr = dxr > 0 ? dxr - thumbOffset : dxr + thumbOffset;
                if (dxr > 0) {
                    //right
                    float wxr = maxPosition - zeroPos - thumbOffset;
                    float dxln = dxr / wxr;
                    newPercentageProgress = (1.0f - newPercentageProgress) * dxln + newPercentageProgress;
                } else {
                    //left
                    float wxl = zeroPos - thumbOffset;
                    float dxln = dxr / wxl;
                    float dxrn = dxln * valueToFraction(0);
                    newPercentageProgress += dxrn;
                }
                // Clamped so touches past either end pin the thumb at 0 or 1.
                newPercentageProgress = Math.min(1, Math.max(0, newPercentageProgress));
            }
        }
        setNormalizedValue(newPercentageProgress);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw seek bar background line
        final float top = (getHeight() - trackVerticalPadding) * 0.5f;
        final float right = getWidth() - trackHorizontalPadding;
        final float bottom = (getHeight() + trackVerticalPadding) * 0.5f;

        // The track is trackVerticalPadding thick, centred vertically, and runs from the left
        // padding to the width minus the right padding.
        trackRect.set(trackHorizontalPadding, top, right, bottom);
        paint.setColor(rangeBackgroundColor);
        canvas.drawRect(trackRect, paint);


        // The highlighted span always runs between the zero point and the thumb, so its edges swap
        // when the thumb is left of zero.
        if (valueToPosition(valueToFraction(0)) < valueToPosition(percentageProgress)) {
            trackRect.left = valueToPosition(valueToFraction(0));
            trackRect.right = valueToPosition(percentageProgress);
        } else {
            trackRect.right = valueToPosition(valueToFraction(0));
            trackRect.left = valueToPosition(percentageProgress);
        }
        // draw seek bar active range line
        paint.setColor(selectedRangeBackgroundColor);
        canvas.drawRect(trackRect, paint);

        // draw thumb
        float minThumbX = valueToPosition(percentageProgress) - thumbHalfWidth;
        // Centres the thumb bitmap vertically on the canvas and horizontally on the position of
        // the current fraction.
        final float minThumbY = 0.5f * canvas.getHeight() - thumbHalfHeight;
        canvas.drawBitmap(isThumbPressed ? pressedThumbBitmap : thumbBitmap, minThumbX, minThumbY, paint);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width falls back to 200 px; in the other modes the offered size is taken
        // in full.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 200 : MeasureSpec.getSize(widthMeasureSpec);
        // Height is the thumb bitmap's height, reduced when the parent offers less.
        int height = thumbBitmap.getHeight();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled slider returns false, so it does not consume the event.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // On ACTION_DOWN exactly one pointer is down, so this takes that pointer's id.
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                int pointerIndex = event.findPointerIndex(activePointerId);
                touchDownX = event.getX(pointerIndex);

                float thumbX = valueToPosition(percentageProgress);

                float thumbDistance = Math.abs(touchDownX - thumbX);

                // Only horizontal distance counts, so a press anywhere in the thumb's column grabs
                // it.
                isThumbPressed = thumbDistance <= thumbHalfWidth;

                if (!isThumbPressed) {
                    // Passed to View's default handling; when that returns false, the rest of this
                    // gesture is not delivered here.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                invalidate();
                isDragging = true;
                // The value jumps to the touch point at once, snapping to zero if the touch is
                // within thumbOffset of it.
                updateValueFromTouch(event);

                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the gesture while the thumb is
                    // held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A newly added finger becomes the active pointer, so the slider follows the
                // latest finger.
                final int index = event.getActionIndex();
                touchDownX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless the gesture began on the thumb.
                if (isThumbPressed) {
                    if (isDragging) {
                        updateValueFromTouch(event);
                    } else {
                        final float x = event.getX(event.findPointerIndex(activePointerId));
                        // The drag starts only after the finger moves more than touchSlop from the
                        // down position.
                        if (Math.abs(x - touchDownX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            isDragging = true;
                            updateValueFromTouch(event);
                            if (getParent() != null) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    // Reported on every move while the thumb is held, even before a drag has
                    // started.
                    if (seekBarChangeListener != null) {
                        seekBarChangeListener.onValueChanged(this, getValue());
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // Both branches read the lifting pointer's x, so the final value matches where the
                // finger left.
                if (isDragging) {
                    updateValueFromTouch(event);
                    isDragging = false;
                    setPressed(false);
                } else {
                    isDragging = true;
                    updateValueFromTouch(event);
                    isDragging = false;
                }

                isThumbPressed = false;
                invalidate();

                // The same value is sent first as a change and then as a commit, once per release.
                if (seekBarChangeListener != null) {
                    float value = getValue();
                    seekBarChangeListener.onValueChanged(this, value);
                    seekBarChangeListener.onValueCommitted(value);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel keeps the last value and notifies no listener.
                if (isDragging) {
                    isDragging = false;
                    setPressed(false);
                }

                invalidate();
                break;
        }
        return true;
    }

    /**
     * When the active pointer lifts, tracking moves to another of the first two pointers. Lifting
     * index 0 hands over to index 1, and lifting any other index hands over to index 0.
     */
    private void onSecondaryPointerUp(MotionEvent event) {
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            if (pointerIndex == 0) {
                touchDownX = event.getX(1);
                activePointerId = event.getPointerId(1);
            } else {
                touchDownX = event.getX(0);
                activePointerId = event.getPointerId(0);
            }
        }
    }


    /**
     * Only the bound changes; percentageProgress is kept, so getValue maps the same thumb position
     * into the new range and nothing is redrawn.
     */
    public void setMin(float min) {
        minValue = min;
    }

    public void setMax(float max) {
        maxValue = max;
    }

    public void setOnSeekBarChangeListener(SeekSliderListener listener) {
        seekBarChangeListener = listener;
    }

    /**
     * Stores the fraction without clamping or invalidating, so the thumb moves only at the next
     * redraw.
     */
    public void setPercentageProgress(float value) {
        this.percentageProgress = value;
    }

    /**
     * With range -100 to 100, a value of 50 is stored as 0.75; values outside the range are stored
     * as fractions outside 0 to 1.
     */
    public void setValue(float value) {
        this.percentageProgress = valueToFraction(value);
        invalidate();
    }

    // steps are ignored
    public void setSteps(int step) {
    }
}
