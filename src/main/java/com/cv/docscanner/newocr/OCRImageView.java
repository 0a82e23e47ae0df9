/*
 * Draws filled rectangles over the image content, mapping each rectangle from the pixel space of a
 * bitmap of the given width and height onto the view's current size. A caller sets the bitmap size
 * and the rectangle list and then invalidates the view. dispatchDraw paints the rectangles after
 * the normal image drawing. Width and height are scaled separately, so the rectangles line up only
 * when the image fills the whole view.
 */
package com.cv.docscanner.newocr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;

import java.util.ArrayList;

public class OCRImageView extends AppCompatImageView {

    public final Paint fillPaint = new Paint();
    public final Paint borderPaint = new Paint();
    /**
     * Raw list whose elements are cast to Rect in dispatchDraw, so any other element type throws
     * ClassCastException while drawing. Its coordinates are in bitmap pixels, not view pixels.
     */
    public ArrayList drawRects;
    /**
     * finalBitmapWidth and finalBitmapHeight are the divisors of the scale factors, so they must
     * be set to the size of the bitmap the rectangles came from before a non-null list is drawn.
     */
    public float finalBitmapWidth;
    public float finalBitmapHeight;

    public OCRImageView(Context context) {
        super(context);
        this.initPaints();
    }

    public OCRImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints();
    }

    public OCRImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initPaints();

    }


    public final void initPaints() {

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(10);
        fillPaint.setColor(ResourceHelper.getColor(R.color.transparent_color));

        borderPaint.setColor(ResourceHelper.getColor(R.color.red_900));

    }



    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawRects != null){
            float bitmapWidth = finalBitmapWidth;
            float bitmapHeight = finalBitmapHeight;

            //Actual dimension of image view on screen.
            float viewWidth = getWidth();
            float viewHeight = getHeight();

            // Example: a 1000×2000 bitmap in a 500×1000 view gives scales of 0.5 and 0.5, so
            // Rect(100, 200, 300, 400) is drawn at (50, 100, 150, 200).
            float rightScale = viewWidth / bitmapWidth;
            float bottomScale = viewHeight / bitmapHeight;

            for (Object element : this.drawRects) {
                Rect r = (Rect)element;
                float left = r.left * rightScale;
                float top = r.top * bottomScale;
                float right = r.right * rightScale;
                float bottom = r.bottom * bottomScale;

                // A new Rect is built so the stored rectangles keep their bitmap coordinates and
                // can be rescaled on every redraw. The casts truncate fractional pixels toward
                // zero.
                r = new Rect((int)left, (int)top, (int)right, (int)bottom);
                canvas.drawRect(r, fillPaint);
            }
        }
    }

    /**
     * Keeps the caller's list itself, so clearing that list elsewhere, as OcrActivity does,
     * removes the rectangles at the next draw.
     */
    public void setDrawRect(ArrayList rects){
        this.drawRects = rects;
    }

    public void setFinalBitmapWidth(float finalBitmapWidth) {
        this.finalBitmapWidth = finalBitmapWidth;
    }

    public void setFinalBitmapHeight(float finalBitmapHeight) {
        this.finalBitmapHeight = finalBitmapHeight;
    }
}
