/*
 * A View that splits the screen into thirds with two vertical and two horizontal white lines,
 * three pixels wide. Positions come from the whole display's metrics, not the view's own size, so
 * the lines match the screen only when the view fills it.
 */
package com.cv.docscanner.docscannereditor.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class GridLines extends View {
    public GridLines(Context context) {
        super(context);
    }

    public GridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division sets the line positions: width 1080 gives x 360 and 720, height 1920
        // gives y 640 and 1280, and a width of 1081 truncates to the same values.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = (int) (((double) metrics.heightPixels) * 1.0d);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(255, 255, 255, 255));
        canvas.drawLine((float) ((width / 3) * 2), 0.0f, (float) ((width / 3) * 2), (float) height, paint);
        canvas.drawLine((float) (width / 3), 0.0f, (float) (width / 3), (float) height, paint);
        canvas.drawLine(0.0f, (float) ((height / 3) * 2), (float) width, (float) ((height / 3) * 2), paint);
        canvas.drawLine(0.0f, (float) (height / 3), (float) width, (float) (height / 3), paint);
    }
}
