/*
 * Draws a horizontal ruler of ticks centred on the current value and turns horizontal drags into
 * value changes, for use as a rotation dial. Each value unit is one tick, spaced tickSpacing dp
 * apart, and values are clamped to the min and max bounds. Every change goes straight into the
 * attached rotation panel's crop item and angle label. The ticks are drawn in an offscreen layer
 * that is faded at both edges, and the view's own text is drawn over it afterwards.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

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

import unnamed.RotationChangedEvent;
import unnamed.ScreenBounds;
import unnamed.RotationPanel;
import unnamed.CropEditorItem;
import unnamed.DocScannerUtils2;
import unnamed.OrientationMetadata;
import unnamed.ThemeColors;
import unnamed.PointerSnapshot;
import unnamed.TouchInput;

public class RadioScrollSlider extends AppCompatTextView {


    /**
     * Covers the full view area and is updated in onSizeChanged. It serves both as the offscreen
     * layer's bounds and as the fade rectangle.
     */
    public final RectF bounds = new RectF();



    /**
     * These tick sizes and colours are static and reassigned by every constructor, so all
     * instances share the values set last.
     */
    public static int fadeColor;

    public static float tickWidth;            // correspond to mdpi pixels
    public static float tickHeight;
    public static float tickSpacing;
    public static float indicatorWidth;
    public static float indicatorHeight;
    public static int minorTickColor;
    public static int centerTickColor;
    public static int majorTickColor;
    public final Paint tickPaint;
    public final Paint clearPaint;
    public float value;
    /**
     * Display density, read in the constructor. Every dp size is multiplied by it, both when
     * drawing and when converting drags into value units.
     */
    public float density = 1;
    public final RectF clipRect = new RectF();
    public final Paint fadePaint;
    public RotationPanel changeListener;
    /**
     * The default bounds allow one full turn in either direction.
     */
    public float maxValue = 360;
    public float minValue = -360;
    /**
     * The value when the current drag began. Each move is measured from this value, not from the
     * previous move.
     */
    public float startValue = 0;

    public RadioScrollSlider(Context context) {
        this(context, null);
    }

    public RadioScrollSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioScrollSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        fadeColor = Color.BLACK;
        tickWidth = 2;
        tickHeight = 12;
        tickSpacing = 10;
        indicatorWidth = 3;
        indicatorHeight = 15;
        minorTickColor = ThemeColors.dividerColor;
        centerTickColor = ThemeColors.secondaryColor;
        majorTickColor = ThemeColors.dividerColor;

        tickPaint = new Paint();
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setColor(minorTickColor);
        tickPaint.setStrokeWidth(1.0F * tickWidth);

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        fadePaint = new Paint();
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        density = getResources().getDisplayMetrics().density;

        setGravity(Gravity.CENTER);

    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        setValueInternal(value);
    }

    public final void setValueInternal(float value) {
        // The value is clamped first, so 400 with a max of 360 becomes 360. The clamped value, not
        // the argument, is what the listener receives.
        this.value = Math.max(Math.min(value, maxValue), minValue);

        invalidate();

        if (changeListener != null) {
            float currentValue = this.value;
            // the registered listener is always the rotation panel
            RotationPanel panel = changeListener;
            CropEditorItem cropItem = panel.cropItem;
            // A flipped crop item gets the negated angle, so 15 becomes -15. Both branches post
            // RotationChangedEvent after setting the offset.
            if (cropItem.flipped) {
                cropItem.rotationOffset = -currentValue;
                cropItem.getEventBus().post(new RotationChangedEvent());
            } else {
                cropItem.rotationOffset = currentValue;
                cropItem.getEventBus().post(new RotationChangedEvent());
            }
            panel.angleLabel.setText(RotationPanel.formatAngle(currentValue));
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bounds.set(0, 0, w, h);

        // The colour stops run transparent, fadeColor, transparent across the width. Drawn with
        // DST_IN, this keeps the ticks fully visible at the centre and fades them to nothing at
        // the left and right edges.
        Shader shader = new LinearGradient(0, 0, w, 0, new int[]{0, fadeColor, 0}, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        fadePaint.setShader(shader);

        invalidate();
    }


    public void setChangeListener(RotationPanel changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {

        // Ticks go into a separate layer so that the DST_IN fade and clear below affect only the
        // ticks, not whatever lies behind the view.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);

        final float cy = bounds.centerY();
        final float width = bounds.width();
        final float value = this.value;

        final ScreenBounds tick = ScreenBounds.obtain(0, 0, tickWidth * density, tickHeight * density);
        final ScreenBounds majorTick;
        majorTick = ScreenBounds.obtain(0, 0, tickWidth * density, (tickHeight + 2) * density);

        // This is the number of value units visible on each side of the centre. For example, width
        // 400 px, density 2 and spacing 10 give 20 px per unit and 10 units each side; at value
        // 3.4 the ticks run from -7 to 13, and tick 0 lands at x = 6.6 * 20 = 132.
        final float diff = width / (tickSpacing * density) / 2;
        final float start = value - diff;
        final float end = value + diff;
        final Paint p = this.tickPaint;

        for (int i = (int) Math.floor(start), len = (int) Math.ceil(end); i < len; i++) {
            // Positions outside the bounds get no tick, so the ruler ends at min and max.
            if (i < minValue || i > maxValue) {
                continue;
            }
            float x = (i - start) * tickSpacing * density;

            // Zero gets the wider, taller centre indicator in its own colour, multiples of 5 get a
            // tick 2 dp taller, and the rest get the plain tick. In Java, -5 % 5 is 0, so negative
            // multiples are major ticks too.
            if (i == 0) {
                p.setColor(centerTickColor);
                final ScreenBounds indicator;
                indicator = ScreenBounds.obtain(x, cy - indicatorHeight / 2f * density, x + indicatorWidth * density, cy + indicatorHeight / 2f * density);
                canvas.drawRect(indicator, p);
                indicator.recycle();
            } else if (i % 5 == 0) {
                p.setColor(majorTickColor);
                majorTick.offsetTo(x, cy - (tickHeight + 2) / 2 * density);
                canvas.drawRect(majorTick, p);
            } else {
                p.setColor(minorTickColor);
                tick.offsetTo(x, cy - tickHeight / 2 * density);
                canvas.drawRect(tick, p);
            }
        }
        // Both pooled rectangles are returned after the loop; the centre indicator is recycled
        // right after its own draw.
        tick.recycle();
        majorTick.recycle();

        canvas.drawRect(bounds, fadePaint);

        canvas.drawRect(clipRect, clearPaint);

        // Restoring composites the faded layer onto the canvas. The text view's own drawing
        // follows on top, without the fade.
        canvas.restore();

        super.dispatchDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        super.onTouchEvent(event);

        TouchInput touch = TouchInput.obtain(event, TouchInput.defaultConfig, false);

        // The first event of a gesture records the start value. Later events set the start value
        // minus the drag distance in units, so dx = 40 px at 20 px per unit gives the start value
        // minus 2.
        if (touch.isFirst) {
            startValue = value;
        } else {
            final PointerSnapshot currentTouch = touch.snapshot();

            setValueInternal(startValue - currentTouch.dx / (tickSpacing * density));

            currentTouch.recycle();
        }
        touch.recycle();
        // Every touch is consumed, whatever the text view's own handling returned.
        return true;
    }

    public float getMin() {
        return minValue;
    }

    /**
     * Changing a bound does not re-clamp the current value; only the next setValue does.
     */
    public void setMin(float minValue) {
        this.minValue = minValue;
    }

    public float getMax() {
        return maxValue;
    }

    public void setMax(float maxValue) {
        this.maxValue = maxValue;
    }
}
