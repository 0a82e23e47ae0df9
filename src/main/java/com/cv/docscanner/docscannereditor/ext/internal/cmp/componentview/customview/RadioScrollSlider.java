/*
 * Horizontal dial slider: a row of tick marks scrolls under a fixed centre as the finger drags,
 * and the value is the tick position at the centre. Touch drags and setValue both go through
 * applyValue, which clamps to min..max, calls the onUpdate hook, redraws and notifies the
 * listener. dispatchDraw draws the ticks into an offscreen layer and masks them with a horizontal
 * gradient so they fade at the edges, then draws the children. The style values are static and
 * reset by loadDefaults in every constructor, so all instances share them.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.x;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cv.docscanner.CvUtility.AppConfig;
import com.cv.docscanner.R;
import com.cv.docscanner.util.DeviceUtils;
import com.cv.docscanner.docscannereditor.ext.internal.common.geom.PooledRect;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.gesture.TouchTracker;

public class RadioScrollSlider extends x {
    /**
     * Static, so a change made through one slider applies to every slider drawn afterwards, and
     * each new slider restores the defaults.
     */
    public static int baseColor;
    public static int edgeColor;
    public static int centerColor;
    public static float strokeWidth;
    public static float tickHeight;
    public static float tickSpacing;
    public static float zeroTickInset;
    public static float zeroTickHeight;
    public static int tickColor;
    public static int zeroTickColor;
    public static int majorTickColor;
    private ValueChangeListener changeListener;
    private LinearGradient gradient;
    private RectF bounds;
    /**
     * Current value in tick units; applyValue keeps it within min..max.
     */
    private float value;
    private float density;
    private RectF fadeRect;
    private float max;
    private float min;
    /**
     * Value captured at touch start; drags are measured from it rather than accumulated.
     */
    private float dragStartValue;
    private Paint tickPaint;
    private Paint bgPaint;
    private Paint fadePaint;

    public RadioScrollSlider(Context context) {
        this(context, null);
    }

    public RadioScrollSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void loadDefaults() {
        baseColor = 0;
        edgeColor = 0;
        centerColor = Color.BLACK;
        strokeWidth = 2.0F;
        tickHeight = 12.0F;
        // Spacing is five stroke widths: 2 * 5 = 10 dp between ticks.
        tickSpacing = strokeWidth * 5.0F;
        zeroTickInset = 3.0F;
        zeroTickHeight = 15.0F;
        tickColor = ContextCompat.getColor(AppConfig.getInstance(), R.color.grey_50);
        zeroTickColor = DeviceUtils.getThemeColor();
        majorTickColor = Color.WHITE;
    }

    public RadioScrollSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.loadDefaults();
        this.bounds = new RectF();
        this.value = 0.0F;
        // density is still 1.0 when the tick stroke width below is computed; the real display
        // density is assigned afterwards and used by drawTicks and the drag conversion.
        this.density = 1.0F;
        this.fadeRect = new RectF();
        this.max = 360.0F;
        this.min = -360.0F;
        this.dragStartValue = 0.0F;
        this.tickPaint = new Paint();
        this.tickPaint.setStyle(Paint.Style.FILL);
        this.tickPaint.setColor(tickColor);
        this.tickPaint.setStrokeWidth(this.density * strokeWidth);
        this.bgPaint = new Paint();
        this.bgPaint.setColor(baseColor);
        this.bgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.fadePaint = new Paint();
        this.fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.density = this.getResources().getDisplayMetrics().density;
        this.setGravity(17);
        this.onUpdate();
    }

    protected void onUpdate() {
    }

    // Draws the visible ticks around the current value; every fifth tick is a major one, zero is highlighted.
    protected void drawTicks(Canvas canvas, float y, float inset, float correction) {
        // Worked example with density 2, width 400 px and value 3.5: spacing is 20 px,
        // halfVisibleTicks is 400 / 20 / 2 = 10 and leftEdge is -6.5, so ticks -7 to 13 are
        // considered. Tick 0 lands at (0 + 6.5) * 20 = 130 px and the value 3.5 itself at 200 px,
        // the centre.
        PooledRect tickRect = PooledRect.obtain(0.0F, 0.0F, strokeWidth * this.density, tickHeight * this.density);
        PooledRect zeroTickRect = PooledRect.obtain(0.0F, 0.0F, strokeWidth * this.density, (tickHeight + 2.0F) * this.density);
        float halfVisibleTicks = inset / (tickSpacing * this.density) / 2.0F;
        float leftEdge = correction - halfVisibleTicks;
        int start = (int) Math.floor(leftEdge);
        int end = (int) Math.ceil(correction + halfVisibleTicks);

        for(int i = start; i < end; ++i) {
            // Ticks outside min..max are skipped, so the row ends at the limits.
            if(i >= this.min && i <= this.max) {
                float offset = (i - leftEdge) * tickSpacing * this.density;
                if(i == 0) {
                    this.tickPaint.setColor(zeroTickColor);
                    PooledRect lineRect = PooledRect.obtain(offset, y - zeroTickHeight / 2.0F * this.density, zeroTickInset * this.density + offset, y + zeroTickHeight / 2.0F * this.density);
                    canvas.drawRect(lineRect, this.tickPaint);
                    lineRect.recycle();
                } else if(i % 5 == 0) {
                    this.tickPaint.setColor(majorTickColor);
                    zeroTickRect.offsetTo(offset, y - (tickHeight + 2.0F) / 2.0F * this.density);
                    canvas.drawRect(zeroTickRect, this.tickPaint);
                } else {
                    this.tickPaint.setColor(tickColor);
                    tickRect.offsetTo(offset, y - tickHeight / 2.0F * this.density);
                    canvas.drawRect(tickRect, this.tickPaint);
                }
            }
        }

        tickRect.recycle();
        zeroTickRect.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Ticks go to an offscreen layer so that the DST_IN paints below mask only them, not what
        // is already on the canvas.
        canvas.saveLayer(this.bounds, (Paint)null, 31);
        this.drawTicks(canvas, this.bounds.centerY(), this.bounds.width(), this.value);
        // DST_IN keeps the tick pixels scaled by the gradient's alpha, which runs from edgeColor
        // at both ends to centerColor in the middle, so with the defaults the ticks fade out
        // toward the sides.
        canvas.drawRect(this.bounds, this.fadePaint);
        canvas.drawRect(this.fadeRect, this.bgPaint);
        canvas.restore();
        // Children are drawn after restore, so they sit on top of the masked ticks.
        super.dispatchDraw(canvas);
    }

    public void setChangeListener(ValueChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        this.bounds.set(0.0F, 0.0F, (float)w, (float)h);
        // The gradient depends on the width, so it is rebuilt on each size change; before the
        // first one, fadePaint has no shader.
        this.gradient = new LinearGradient(0.0F, 0.0F, (float)w, 0.0F, new int[]{edgeColor, centerColor, edgeColor}, new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP);
        this.fadePaint.setShader(this.gradient);
        this.invalidate();
    }

    public float getMax() {
        return this.max;
    }

    public float getMin() {
        return this.min;
    }

    /**
     * Changing a limit does not re-clamp the current value; that happens on the next applyValue.
     */
    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setValue(float value) {
        this.applyValue(value, false);
    }

    /**
     * imitated is true for touch-driven changes and false for setValue. The listener gets the
     * clamped value, so 500 with a max of 360 reports 360.
     */
    protected void applyValue(float value, boolean imitated) {
        this.value = Math.max(Math.min(value, this.max), this.min);
        this.onUpdate();
        this.invalidate();
        if(this.changeListener != null) {
            this.changeListener.onValueChanged(this, this.value, imitated);
        }

    }

    public float getValue() {
        return this.value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        super.onTouchEvent(e);
        TouchTracker tt = TouchTracker.obtain(e);
        if(tt.isTouchStart()) {
            this.dragStartValue = this.value;
        } else {
            TouchTracker.DragDelta delta = tt.getDragDelta();
            // Dragging right lowers the value so the ticks follow the finger. With density 2, each
            // 20 px of travel is one unit, so a 60 px drag started at 10 gives 7.
            this.applyValue(this.dragStartValue - delta.deltaX / (tickSpacing * this.density), true);
            delta.recycle();
        }

        tt.recycle();
        // Always consumes the event, so the later moves of the same gesture keep arriving.
        return true;
    }

    public interface ValueChangeListener {
        void onValueChanged(RadioScrollSlider slider, float value, boolean imitated);
    }
}
