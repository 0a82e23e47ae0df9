/*
 * Draws a circular magnifying lens for another ImageView held in the imageView field, which must
 * be set before anything appears. The caller passes touch events to handleTouch, which records the
 * point and sets the magnifying flag; the invalidate that follows leads to onDraw. On the first
 * draw, a snapshot of the image becomes a bitmap shader, and each later draw shifts and scales
 * that shader so the touched point shows at twice its size inside the lens.
 */
package bellafen.common.helper;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bellafen.globalappsmodule.theme.ThemeColors;

import bellafen.common.exceptions.ExceptionLogger;

public class ImageMagnifier extends androidx.appcompat.widget.AppCompatImageView {
    public ImageView imageView;
    /**
     * Angle in degrees that drawMagnifier applies to the lens content through postRotate; the
     * caller sets it.
     */
    public float rotation;
    private Paint circlePaint;
    private Paint crossPaint;
    /**
     * Built once by createMagnifierShader. While it stays non-null, later draws reuse the same
     * image snapshot, so setting it to null forces a new one.
     */
    public ShapeDrawable magnifierDrawable;
    /**
     * Size and offset of the displayed image inside this view, filled by getDrawablePosition and
     * left at zero until a drawable is found.
     */
    private float drawnWidth;
    private float drawnHeight;
    private float drawnLeft;
    private float drawnTop;
    int borderWidth;
    float crossSize;
    int padding;
    private PointF touchPoint;
    private boolean magnifying = false;
    /**
     * Starts true and is cleared after the first exception, so ExceptionLogger gets one report per
     * view while later errors go only to Log.
     */
    private boolean logErrors;
    private Matrix matrix = new Matrix();

    public ImageMagnifier(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public static double distance(float x1, float y1, float x2, float y2) {
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * Draws the bitmap onto a black RGB_565 bitmap the size of this view, at the rectangle from
     * getDrawablePosition inset by 0.1 pixel, so shader coordinates match view coordinates. CLAMP
     * repeats edge pixels when the lens reaches past the snapshot.
     */
    private void createMagnifierShader() {
        getDrawablePosition();
        Bitmap mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(mBitmap);

        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(getBitmap(), null, new RectF(drawnLeft + 0.1f, drawnTop + 0.1f, drawnLeft + drawnWidth - 0.1f, drawnTop + drawnHeight - 0.1f), null);
        canvas.save();
        BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        magnifierDrawable = new ShapeDrawable(new OvalShape());
        magnifierDrawable.getPaint().setShader(shader);
        magnifierDrawable.getPaint().setAntiAlias(true);
        magnifierDrawable.getPaint().setColor(Color.BLACK);


        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(ThemeColors.primaryColor);
        circlePaint.setStyle(Paint.Style.FILL);

        crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        crossPaint.setColor(ThemeColors.primaryColor);
        crossPaint.setStyle(Paint.Style.FILL);

        crossPaint.setStrokeWidth(com.mikepenz.materialize.d.b.b(2).a(AppContext.getContext()));
    }

    private void initDefaults() {
        touchPoint = new PointF(0, 0);
        new Matrix();
        new Paint();
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        logErrors = true;
        borderWidth = com.mikepenz.materialize.d.b.b(3).a(AppContext.getContext());
        crossSize = com.mikepenz.materialize.d.b.b(8).a(AppContext.getContext());
        padding = com.mikepenz.materialize.d.b.b(4).a(AppContext.getContext());
    }

    /**
     * Multiplies the drawable's intrinsic size by the scale values of imageView's image matrix,
     * then centres the result in this view and ignores the matrix translation. For example, a 1000
     * by 500 image at scale 0.5 in a 600 by 400 view gives 500 by 250 at left 50 and top 75.
     */
    private void getDrawablePosition() {
        final Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            float[] values = new float[9];
            imageView.getImageMatrix().getValues(values);


            final float scaleX = values[Matrix.MSCALE_X];
            final float scaleY = values[Matrix.MSCALE_Y];


            final int origW = drawable.getIntrinsicWidth();
            final int origH = drawable.getIntrinsicHeight();


            drawnWidth = origW * scaleX;
            drawnHeight = origH * scaleY;

            drawnLeft = (getWidth() - drawnWidth) / 2;
            drawnTop = (getHeight() - drawnHeight) / 2;

        }

    }

    /**
     * Returns true for every action. Actions other than down, move, up and cancel only update the
     * stored point and cause no redraw.
     */
    public boolean handleTouch(int action, float x, float y) {
        this.touchPoint.x = x;
        this.touchPoint.y = y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.magnifying = true;
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                this.magnifying = false;
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
                this.magnifying = false;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    public void drawMagnifier(Canvas canvas) {
        try {
            if (magnifierDrawable == null) {
                createMagnifierShader();
            }
            // The radius is a sixth of the smaller side, cut to whole pixels by integer division:
            // a 600 by 900 view gives 100.
            float radius = (int) (Math.min(getWidth(), getHeight()) / 6);

            magnifierDrawable.setBounds(padding, padding, (int) radius * 2 - padding, (int) radius * 2 - padding);

            // Measured from the top-left corner, where the lens sits by default. The threshold is
            // 2.5 radii, which is 250 pixels for a radius of 100.
            double dt = distance(touchPoint.x, touchPoint.y, 0, 0);
            float radiusX = radius;
            // move the lens to the right corner when the touch point is under it
            if (dt < radius * 2.5) {
                magnifierDrawable.setBounds(getWidth() - (int) radius * 2 + padding, padding, getWidth() - padding, (int) radius * 2 - padding);
                radiusX = getWidth() - radius;
            }

            // The filled circle is larger than the lens by padding on each side, so its edge shows
            // as a ring around the lens.
            canvas.drawCircle(radiusX, radius, radius, circlePaint);

            // Shifts the touch point to the lens centre, less half the border width, then scales
            // by 2 about that centre, then applies the rotation.
            matrix.setTranslate(radius - borderWidth / 2.0f - touchPoint.x, radius - borderWidth / 2.0f - touchPoint.y);

            matrix.postScale(2, 2, radius, radius);
            matrix.postRotate(rotation, radius - padding, radius - padding);
            magnifierDrawable.getPaint().getShader().setLocalMatrix(matrix);

            magnifierDrawable.draw(canvas);
            canvas.drawLine(radiusX, radius - crossSize * 3, radiusX, radius + crossSize * 3, crossPaint);
            canvas.drawLine(radiusX - crossSize * 3, radius, radiusX + crossSize * 3, radius, crossPaint);
        } catch (Exception e) {
            if (logErrors) {
                ExceptionLogger.logException(e);
                logErrors = false;
            }
            Log.e("Error : ", String.valueOf(e.getMessage()));

        }
    }

    public Bitmap getBitmap() {

        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        // Skips drawing until imageView is set. super.onDraw is never called, so this view paints
        // only the lens.
        if (imageView == null) {
            return;
        }

        if (magnifying) {
            drawMagnifier(canvas);
        }
    }

}
