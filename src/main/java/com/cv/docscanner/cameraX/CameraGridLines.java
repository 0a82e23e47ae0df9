/*
 * Image view that paints a thirds grid on top of its own content on every draw, scaled to the
 * view's current size.
 */
package com.cv.docscanner.cameraX;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cv.docscanner.R;


/**
 * Draws 2 vertical and 2 horizontal camera grid lines
 */
public class CameraGridLines extends AppCompatImageView {
    public final Paint paint = new Paint();

    public CameraGridLines(Context context) {
        super(context);
    }

    public CameraGridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraGridLines(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The superclass draws first so the lines sit above the image.
        super.onDraw(canvas);

        if (paint != null) {
            // The paint is reconfigured on every draw: an anti-aliased 2px stroke.
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white_50));
            // Alpha is set after the colour, so 180 of 255 replaces whatever alpha the colour
            // resource had.
            paint.setAlpha(180);
            int sw = this.getWidth();
            int sh = this.getHeight();
            // Integer division truncates each third before doubling: a 1000px-wide view gets
            // vertical lines at x=333 and x=666, and a 1001px one gets the same two positions.
            canvas.drawLine((sw/3)*2, 0, (sw/3)*2, sh, paint);
            canvas.drawLine(sw/3, 0, sw/3, sh, paint);
            canvas.drawLine(0, (sh/3)*2, sw, (sh/3)*2, paint);
            canvas.drawLine(0, sh/3, sw, sh/3, paint);
        }
    }
}
