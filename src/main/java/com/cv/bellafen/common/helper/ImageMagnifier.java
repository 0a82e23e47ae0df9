/*
 * Draws a round, twice-magnified view of another ImageView's bitmap in a top corner of this view
 * while a touch is active, with a crosshair over it. The caller assigns imageView and feeds
 * touches through updateTouch, which stores the point and triggers onDraw. The first active draw
 * builds magnifierDrawable from a snapshot of the bitmap, placed where getDrawablePosition
 * computes, and later draws reuse it. Because the snapshot is cached, a new image only appears
 * once magnifierDrawable is set back to null.
 */
package com.cv.bellafen.common.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.cv.docscanner.helper.ModuleAppConfig;

import unnamed.DocUtils;
import unnamed.ErrorLogger;
import unnamed.ThemeColors;

public class ImageMagnifier extends AppCompatImageView {

    public ImageView imageView;

    /**
     * Null until the first active onDraw; it then holds the oval whose paint shader samples the
     * cached snapshot.
     */
    public ShapeDrawable magnifierDrawable;

    /**
     * Holds the latest touch point.
     */
    public PointF touchPoint;
    /**
     * Matrix used to translate and scale the shader when drawing the magnifier.
     */
    public final Matrix shaderMatrix = new Matrix();

    /**
     * fillPaint draws the disc behind the magnifier, and strokePaint draws the crosshair lines.
     */
    public Paint fillPaint, strokePaint;

    /**
     * Pixel sizes converted from dp in init; inset also sets the width of the visible ring, since
     * the oval is inset by this amount on each side of the disc.
     */
    public int inset, ringWidth;

    public float crosshairLength;


    public float rotation;

    public boolean active = false;

    public boolean logErrors;

    public float drawableWidth, drawableHeight; // Variables to store the dimensions of the drawable
    /**
     * Where the scaled drawable starts inside this view, assuming it is centred.
     */
    public float offsetX, offsetY;

    public ImageMagnifier(Context context) {
        super(context);
        init();
    }

    public ImageMagnifier(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageMagnifier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reads only the scale entries of imageView's matrix and ignores its translation. Example:
     * intrinsic 500x400 at scale 1.5 gives 750x600, and in a 1000x800 view the offsets are 125 and
     * 100. The offsets come from this view's size, so the snapshot lines up with imageView only
     * when both views are the same size.
     */
    private void getDrawablePosition() {
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            float[] matrixValues = new float[9];
            this.imageView.getImageMatrix().getValues(matrixValues);

            float scaleX = matrixValues[Matrix.MSCALE_X]; // Scale factor along the X-axis
            float scaleY = matrixValues[Matrix.MSCALE_Y]; // Scale factor along the Y-axis

            // Assuming drawable intrinsic width and height for scaling calculations
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();

            // Scaled size of the drawable
            drawableWidth = intrinsicWidth * scaleX;
            drawableHeight = intrinsicHeight * scaleY;

            // Calculate the offsets (how much the image is shifted)
            this.offsetX = (this.getWidth() - drawableWidth) / 2;
            this.offsetY = (this.getHeight() - drawableHeight) / 2;
        }

    }

    public final void init() {
        touchPoint = new PointF(0, 0);

        setLayerType(LAYER_TYPE_HARDWARE, null);

        // Log the error only the first time onDraw() fails.
        logErrors = true;

        // Needs ModuleAppConfig.instance set before the view is constructed.
        ringWidth = DocUtils.dpToPx(3, ModuleAppConfig.instance);
        crosshairLength = DocUtils.dpToPx(8, ModuleAppConfig.instance);
        inset = DocUtils.dpToPx(4, ModuleAppConfig.instance);
    }
    public Bitmap getBitmap() {
        Drawable imgDrawable = imageView.getDrawable();
        if (imgDrawable == null) {
            return null;
        }

        // Bitmap drawable
        if (!(imgDrawable instanceof BitmapDrawable)) {
            return null;
        }
        BitmapDrawable bmpDrawable = (BitmapDrawable) imgDrawable;
        return bmpDrawable.getBitmap();
    }

    public final void updateTouch(int action, float x, float y) {
        touchPoint.x = x;
        touchPoint.y = y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                active = true;
                invalidate();
                break;
            // ACTION_UP falls through to ACTION_CANCEL, so both hide the magnifier and redraw;
            // other actions only record the point.
            case MotionEvent.ACTION_UP:
                active = false;
            case MotionEvent.ACTION_CANCEL:
                active = false;
                invalidate();
                break;
        }
    }

    public final void createMagnifierShader() {
        getDrawablePosition();

        // Create bitmap
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        // The snapshot created just before is as large as this view, so it needs a laid-out,
        // non-zero size; RGB_565 uses two bytes per pixel and has no alpha channel, and the black
        // fill covers the area outside the image.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(getBitmap(), null, new RectF(offsetX + 0.1f, offsetY + 0.1f, offsetX + drawableWidth - 0.1f, offsetY +
                drawableHeight - 0.1f), null);
        canvas.save();
        // initialize the shader
        final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // initialize the magnifier
        magnifierDrawable = new ShapeDrawable(new OvalShape());
        // The shader uses CLAMP, so it repeats the edge pixels when the magnified area reaches
        // past the snapshot's edge.
        magnifierDrawable.getPaint().setShader(shader);
        magnifierDrawable.getPaint().setAntiAlias(true);
        magnifierDrawable.getPaint().setColor(Color.BLACK);

        // initialize paints
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(ThemeColors.secondaryColor);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(ThemeColors.secondaryColor);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(DocUtils.dpToPx(2, ModuleAppConfig.instance));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.imageView == null || !active) {
            return;
        }
        float currentX, currentY;

        Matrix matrix = this.shaderMatrix;
        try {
            // create shader if not done yet
            if (magnifierDrawable == null) {
                createMagnifierShader();
            }
            // The division is done on integers before conversion: a 1080x1920 view gives 180, and
            // a view 1085 wide also gives 180.
            float radius = Math.min(getWidth(), getHeight()) / 6;
            // place the magnifier in the top-left corner
            magnifierDrawable.setBounds(inset, inset, (int) radius * 2 - inset, (int) radius * 2 - inset);

            currentX = touchPoint.x;
            currentY = touchPoint.y;


            // This is the touch's distance from the view's top-left origin; with radius 180, a
            // touch within 450 px moves the magnifier to the top-right corner.
            double distance = Math.sqrt(Math.pow(currentX - 0f, 2) + Math.pow(currentY - 0f, 2));

            // move it to the top-right corner when the touch is close to the top-left one
            if (distance < radius * 2.5) {
                magnifierDrawable.setBounds(getWidth() - (int) radius * 2 + inset, inset, getWidth() - inset, (int) radius * 2 - inset);
                currentX = (float) getWidth() - radius;
            } else {
                currentX = radius;
            }
            currentY = radius;

            // The disc has the full radius while the oval spans inset to 2r minus inset, leaving a
            // ring inset pixels wide.
            canvas.drawCircle(currentX, currentY, radius, fillPaint);

            // calculate position of shader and magnification level
            float shaderRadius = radius - (float) ringWidth / 2;


            float magnification = 2f;
            float dX = (shaderRadius) - touchPoint.x;
            float dY = (shaderRadius) - touchPoint.y;
            // Translating by shaderRadius minus the touch point moves the touched pixel to
            // (shaderRadius, shaderRadius), and scaling by 2 about (radius, radius) then pulls it
            // near the centre: with radius 180 and ringWidth 9, shaderRadius is 175.5 and the
            // pixel lands at 171.
            matrix.setTranslate(dX, dY);
            matrix.postScale(magnification, magnification, radius, radius);
            matrix.postRotate(rotation, radius - inset, radius - inset);
            magnifierDrawable.getPaint().getShader().setLocalMatrix(matrix);

            // draw the magnifier
            magnifierDrawable.draw(canvas);

            // Each crosshair arm runs three times crosshairLength from the centre in both
            // directions.
            canvas.drawLine(currentX, currentY - crosshairLength * 3, currentX, currentY + crosshairLength * 3, strokePaint);
            canvas.drawLine(currentX - crosshairLength * 3, currentY, currentX + crosshairLength * 3, currentY, strokePaint);

        } catch (Exception e) {
            if (logErrors) {
                ErrorLogger.log(e);
                logErrors = false; // don't log error again for subsequent draw events
            }
            // Unlike ErrorLogger, this logs on every failed draw.
            Log.e("Error : ", String.valueOf(e.getMessage()));
        }

    }
}
