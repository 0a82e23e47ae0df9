package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for at.grabner.circleprogress.CircleProgressView (jcenter/jitpack only; no registry
 * serves it). Used by NewBatchEditorActivity, DocConvertActivity,
 * ManualUploadHistoryViewModal, DeferredTask, OcrMessageLayout: a plain circular progress view
 * that draws a rim, an arc for value/maxValue with the percent in its middle, or a turning arc
 * while it spins (work of unknown length). The member names are the ones the callers use:
 * k() = start spinning, F() = the same start from DocConvertActivity, l() = stop spinning,
 * i(duration, value) = move to a value with an animation of that many milliseconds.
 */
public class CircleProgressView extends View {

    private static final float SPIN_DEGREES_PER_FRAME = 8f;
    private static final float SPIN_ARC_DEGREES = 90f;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private float value;
    private float maxValue = 100f;
    private boolean spinning;
    private float spinStart;
    private ValueAnimator valueAnimator;
    private int[] barColors;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(4f * density);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(4f * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14f * density);
        textPaint.setColor(Color.DKGRAY);
    }

    public float getValue() {
        return value;
    }

    /** Shows this value at once; a running spin or animation ends. */
    public void setValue(float newValue) {
        cancelAnimation();
        spinning = false;
        value = clamp(newValue);
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float newMax) {
        maxValue = newMax;
        value = clamp(value);
        invalidate();
    }

    /**
     * Colours of the bar: one colour paints it plain; with more, the bar runs from the first to
     * the last along the arc.
     */
    public void setBarColor(int... colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        barColors = colors.length > 1 ? colors.clone() : null;
        barPaint.setColor(colors[0]);
        textPaint.setColor(colors[0]);
        invalidate();
    }

    /** Starts spinning: the work's length is unknown, so no value is shown. */
    public void k() {
        cancelAnimation();
        if (!spinning) {
            spinning = true;
            postInvalidateOnAnimation();
        }
    }

    /** DocConvertActivity's call to start spinning. */
    public void F() {
        k();
    }

    /** Stops spinning; the current value shows again. */
    public void l() {
        spinning = false;
        invalidate();
    }

    /** Moves from the current value to {@code target} over {@code durationMs} milliseconds. */
    public void i(long durationMs, float target) {
        cancelAnimation();
        spinning = false;
        valueAnimator = ValueAnimator.ofFloat(value, clamp(target));
        valueAnimator.setDuration(durationMs);
        valueAnimator.addUpdateListener(animation -> {
            value = (Float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = barPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 2f * inset) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(arcBounds, rimPaint);
        barPaint.setShader(barColors == null ? null
                : new SweepGradient(arcBounds.centerX(), arcBounds.centerY(), barColors, null));
        if (spinning) {
            canvas.drawArc(arcBounds, spinStart, SPIN_ARC_DEGREES, false, barPaint);
            spinStart = (spinStart + SPIN_DEGREES_PER_FRAME) % 360f;
            postInvalidateOnAnimation();
            return;
        }
        float fraction = maxValue > 0f ? value / maxValue : 0f;
        canvas.drawArc(arcBounds, -90f, 360f * fraction, false, barPaint);
        float textY = arcBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(Math.round(fraction * 100f) + "%", arcBounds.centerX(), textY, textPaint);
    }

    private float clamp(float v) {
        return Math.max(0f, Math.min(v, maxValue));
    }

    private void cancelAnimation() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }
}
