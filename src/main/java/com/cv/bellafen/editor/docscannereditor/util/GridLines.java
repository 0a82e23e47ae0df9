package com.cv.bellafen.editor.docscannereditor.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Draws a rule-of-thirds grid of two vertical and two horizontal white lines. The size comes from
 * the display metrics, not from this view, so the lines fall at thirds of the screen.
 */
public class GridLines extends View {
    @Override
    public final void onDraw(Canvas outCanvas) {
        super.onDraw(outCanvas);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int i_width = metrics.widthPixels;
        int i_height = (int) (metrics.heightPixels * 1.0);
        Paint paintLine = new Paint();
        paintLine.setAntiAlias(true);
        paintLine.setStrokeWidth(3f);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setColor(Color.argb(255, 255, 255, 255)); // White Color
        // vertical line at two thirds of the width
        outCanvas.drawLine(i_width / 3 * 2, 0, i_width / 3 * 2, i_height, paintLine);
        // vertical line at one third of the width
        outCanvas.drawLine(i_width / 3, 0, i_width / 3, i_height, paintLine);
        // horizontal line at two thirds of the height
        outCanvas.drawLine(0, i_height / 3 * 2, i_width, i_height / 3 * 2, paintLine);
        // horizontal line at one third of the height
        outCanvas.drawLine(0, i_height / 3, i_width, i_height / 3, paintLine);
    }
    public GridLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public GridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public GridLines(Context context) {
        super(context);
    }
}
