/*
 * A horizontal colour slider that draws a gradient bar through the COLORS stops, with a
 * ring-shaped thumb on top. A touch sets position from the x coordinate, and colorAt turns that
 * position into a colour by blending linearly between the two neighbouring stops. The listener
 * then gets the position scaled to 0..1000 together with that colour. setColor works the other
 * way, searching the bar for its closest colour; onDraw reads position and the same COLORS, so the
 * drawn thumb and the picked colour agree.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.colorpickerseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorChangeListener;

/**
 * A colour slider: a bar of the hues (black, the rainbow, white) with a thumb; dragging picks the
 * colour under the thumb and tells the listener (position 0..1000, colour).
 */
public class ColorSeekBar extends View {
    /**
     * Nine stops on eight equal segments: the gradient (null positions spreads them evenly) and
     * colorAt both read this array, so they match only while both use it unchanged.
     */
    public static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED, Color.WHITE};

    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Thumb place along the bar, 0..1. */
    public float position = 0f;
    public int color = Color.BLACK;
    public ColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangeListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the given colour: the thumb goes to the nearest colour of the bar. */
    public void setColor(int color) {
        this.color = color;
        float best = 0f;
        double bestDistance = Double.MAX_VALUE;
        // Samples 201 places, one every 0.005, by squared RGB distance. The strict < keeps the
        // first of equal matches, so red, which sits at both 0.125 and 0.875, lands at 0.125. The
        // stored colour stays the given one, not the bar's.
        for (int i = 0; i <= 1000; i += 5) {
            int c = colorAt(i / 1000f);
            double d = Math.pow(Color.red(c) - Color.red(color), 2) + Math.pow(Color.green(c) - Color.green(color), 2)
                    + Math.pow(Color.blue(c) - Color.blue(color), 2);
            if (d < bestDistance) {
                bestDistance = d;
                best = i / 1000f;
            }
        }
        position = best;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    /** The bar's colour at a place 0..1. */
    public static int colorAt(float t) {
        // Example: t = 0.3 scales to 2.4, so i = 2 (yellow) and f = 0.4 towards green, giving
        // rgb(153, 255, 0). At t = 1, i is capped at 7 and f = 1, which yields white without
        // reading past the array.
        float scaled = Math.max(0f, Math.min(1f, t)) * (COLORS.length - 1);
        int i = Math.min((int) scaled, COLORS.length - 2);
        float f = scaled - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float left = radius, right = getWidth() - radius;
        barPaint.setShader(new LinearGradient(left, 0, right, 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(left, radius * 0.6f, right, radius * 1.4f, radius, radius, barPaint);
        float x = left + (right - left) * position;
        canvas.drawCircle(x, radius, radius * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getHeight() / 2f;
        float width = getWidth() - 2 * radius;
        // The bar is inset by half the height at each end; a view no wider than its height leaves
        // no bar to map to, so the touch is not consumed.
        if (width <= 0) {
            return false;
        }
        position = Math.max(0f, Math.min(1f, (event.getX() - radius) / width));
        color = colorAt(position);
        invalidate();
        if (listener != null) {
            listener.onChanged(Math.round(position * 1000), color);
        }
        return true;
    }
}
