/*
 * Horizontal scale slider whose ticks scroll under a fixed center, one value unit per tickSpacing
 * dp. It draws an accent marker at value 0 and a taller tick every 5 units. Dragging changes the
 * value by the finger's horizontal distance, clamped to min..max, which defaults to -360..360.
 * Each change, whether from touch or setValue, reaches the ChangeListener with a flag that says
 * whether the user caused it. Ticks are drawn into an offscreen layer and faded toward both edges
 * by a gradient drawn with DST_IN.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.bellafen.globalappsmodule.theme.ThemeColors;

import bellafen.common.helper.AppUtils;
import bellafen.editor.core.utils.graphics.pool.shapes.CropRect;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits.MotionTracker;

public class RadioScrollSlider extends AppCompatTextView {

    public static int BG_COLOR, TRANSPARENT_COLOR,
        SHADOW_COLOR;
    public static float tickStrokeWidth,
        tickHeight,
        tickSpacing
            , markerWidth, markerHeight
    ;
    public static int tickColor, markerColor, majorTickColor;

    /**
     * Runs from each constructor and writes the static style fields, so all instances share the
     * values from the latest construction. Sizes are in dp and are multiplied by density when
     * drawn.
     */
    public void initDefaults() {
        BG_COLOR = Color.TRANSPARENT;
        TRANSPARENT_COLOR = Color.TRANSPARENT;
        SHADOW_COLOR = Color.BLACK;

        tickStrokeWidth = 2;
        tickHeight = 12;
        tickSpacing = 5 * 2;
        markerWidth = 3;
        markerHeight = 15;

        tickColor = ThemeColors.dividerColor;
        markerColor = AppUtils.getAccentColor();
        majorTickColor = ThemeColors.dividerColor;
    }

    private Paint tickPaint;
    private Paint gradientPaint;
    private Paint maskPaint;
    private LinearGradient gradient;
    private RectF bounds = new RectF();
    private float value = 0;
    private float density = 1;
    private RectF markerBounds = new RectF();
    private ChangeListener changeListener;

    /**
     * Value range that setValueInternal clamps to.
     */
    private float max = 360, min = -360;

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public RadioScrollSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioScrollSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
        tickPaint = new Paint();
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setColor(tickColor);
        tickPaint.setStrokeWidth(density * tickStrokeWidth);

        maskPaint = new Paint();
        maskPaint.setColor(BG_COLOR);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        gradientPaint = new Paint();
        // DST_IN keeps the ticks already in the layer, scaled by the gradient's alpha. That alpha
        // is opaque at the middle and transparent at both ends, so the ticks fade out toward the
        // edges.
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        density = getResources().getDisplayMetrics().density;

        setGravity(Gravity.CENTER);
        onValueUpdated();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // draw ticks to an offscreen layer so the fade gradient
        // can be applied over them
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);

        drawTicks(canvas, bounds.centerY(), bounds.width(), value);

        canvas.drawRect(bounds, gradientPaint);
        canvas.drawRect(markerBounds, maskPaint);

        canvas.restore();
        super.dispatchDraw(canvas);
    }

    protected void drawTicks(Canvas canvas, float centerY, float availableWidth, float sliderValue) {
        CropRect tickBounds = CropRect.obtain(0, 0, tickStrokeWidth * density, tickHeight * density);
        CropRect majorTickBounds = CropRect.obtain(0, 0, tickStrokeWidth * density, (tickHeight + 2) * density);

        // halfPages is the number of value units that fit in half the width. Example: width 400
        // px, density 2 and spacing 10 give 20 px per unit and halfPages 10. For value 3.5 the
        // loop runs from -7 to 13, unit i sits at (i + 6.5) * 20 px, and 3.5 itself falls at 200
        // px, the center.
        float halfPages = availableWidth / (tickSpacing * density) / 2;
        float containingDivisionF = (sliderValue - halfPages);
        int containingDivision = (int) Math.floor(containingDivisionF);
        int endDivision = (int) Math.ceil(sliderValue + halfPages);

        for (int i = containingDivision; i < endDivision; i++) {
            // Units outside min..max are skipped, so the scale stops at the range limits.
            if (i >= min && i <= max) {
                float pos = (i - containingDivisionF) * tickSpacing * density;
                if (i == 0) {
                    // the centre marker
                    tickPaint.setColor(markerColor);
                    // The marker is wider and taller than a tick and uses its own rectangle, which
                    // is recycled right after drawing.
                    CropRect markerRect = CropRect.obtain(pos, centerY - markerHeight / 2 * density,
                            markerWidth * density + pos, centerY + markerHeight / 2 * density);
                    canvas.drawRect(markerRect, tickPaint);
                    markerRect.recycle();
                } else if (i % 5 == 0) {
                    tickPaint.setColor(majorTickColor);
                    majorTickBounds.offsetTo(pos, centerY - (tickHeight + 2) / 2 * density);
                    canvas.drawRect(majorTickBounds, tickPaint);
                } else {
                    tickPaint.setColor(tickColor);
                    tickBounds.offsetTo(pos, centerY - tickHeight / 2 * density);
                    canvas.drawRect(tickBounds, tickPaint);
                }
            }
        }

        // Both rectangles obtained at the start are recycled once all ticks are drawn.
        tickBounds.recycle();
        majorTickBounds.recycle();
    }


    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public float getValue() {
        return value;
    }

    protected void setValueInternal(float value, boolean byUser) {
        // Clamped before storing, so listeners only ever see in-range values. Example: with max
        // 360, 400 becomes 360.
        this.value = Math.max(Math.min(value, max), min);
        onValueUpdated();
        invalidate();
        
        if (changeListener != null) {
            changeListener.onValueChanged(this, this.value, byUser);
        }
    }

    /**
     * Empty hook, called after every value change and once from the constructor. Subclasses can
     * override it.
     */
    protected void onValueUpdated() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);

        // Rebuilt for the new width so the fade stays centered, going transparent, black,
        // transparent at 0, 0.5 and 1.
        gradient = new LinearGradient(0, 0, w, 0, new int[] {TRANSPARENT_COLOR, SHADOW_COLOR, TRANSPARENT_COLOR},
                new float[] {0, 0.5f, 1}, Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradient);

        invalidate();
    }

    private float dragStartValue = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        MotionTracker motionTracker = MotionTracker.obtain(event);

        // The first event records the starting value. Each later event sets the value to that
        // start minus the horizontal drag in units, so dragging right lowers the value. Example:
        // at 20 px per unit, a 40 px drag right from 10 gives 8.
        if (motionTracker.isStart()) {
            dragStartValue = this.value;
        } else {
            MotionTracker.MotionDelta delta = motionTracker.getDelta();
            float f = dragStartValue - delta.deltaX / (tickSpacing * density);
            setValueInternal(f, true);
            delta.recycle();
        }
        motionTracker.recycle();
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * The new limit takes effect on the next setValueInternal and the next draw; the current value
     * is not re-clamped here.
     */
    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    /**
     * Programmatic updates are clamped like drags but are reported with byUser false.
     */
    public void setValue(float value) {
        setValueInternal(value, false);
    }

    public interface ChangeListener {

        void onValueChanged(RadioScrollSlider indicator, float value, boolean byUser);
    }
}
