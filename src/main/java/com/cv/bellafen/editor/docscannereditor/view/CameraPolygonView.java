/*
 * Shows four corner markers over a camera preview and glides them to detected document corners.
 * Callers pass a map of four points, keyed 0 to 3 and given as fractions of the preview's width
 * and height. setPoints defers the work to the view's message queue, and applyPoints drops any map
 * that does not hold exactly four entries. Each corner is then animated so that its centre lands
 * on the matching point inside previewView. previewView must be assigned before points arrive,
 * because the targets are computed from its size and offset.
 */
package com.cv.bellafen.editor.docscannereditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;

import java.util.Map;

import unnamed.DragImageView;
import unnamed.ErrorLogger;
import unnamed.ThemeColors;

public class CameraPolygonView extends FrameLayout {

    public final Context context;
    public Paint strokePaint;
    public final float strokeWidth = 10;  // Fixed size
    public PreviewView previewView;
    public DragImageView topLeftCorner;
    public DragImageView bottomLeftCorner;
    public DragImageView topRightCorner;
    public DragImageView bottomRightCorner;
    public Paint fillPaint;

    public CameraPolygonView(Context context) {
        super(context);
        // Stored before initViews runs, because createCornerView builds each marker with this
        // context.
        this.context = context;
        initViews();
    }

    public CameraPolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CameraPolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * The drawable is sized by wrap-content, so the marker's own width and height decide how far
     * animateCornerTo shifts it to centre it.
     */
    public final DragImageView createCornerView(int x, int y) {
        DragImageView img = new DragImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        img.setLayoutParams(params);
        img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.live_edge_circle));
        img.setX(x);
        img.setY(y);
        return img;
    }

    public final void initViews() {
        int cornerColor = ThemeColors.primaryColor;

        // The view is not laid out while its constructor runs, so getWidth and getHeight return 0
        // here and all four markers start at the origin until points are applied.
        topLeftCorner = createCornerView(0, 0);
        topRightCorner = createCornerView(getWidth(), 0);
        bottomLeftCorner = createCornerView(0, getHeight());
        bottomRightCorner = createCornerView(getWidth(), getHeight());

        addView(topLeftCorner);
        addView(topRightCorner);
        addView(bottomLeftCorner);
        addView(bottomRightCorner);

        // Fill Paint
        fillPaint = new Paint();
        fillPaint.setColor(ResourceHelper.getColor(R.color.crop_line_color));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);


        strokePaint = new Paint();
        strokePaint.setColor(ResourceHelper.getColor(R.color.gray_color));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

    }

    public final void animateCornerTo(DragImageView corner, PointF point) {
        try {
            // Turns a fraction into parent coordinates and subtracts half the marker size so the
            // marker's centre, not its top-left, hits the point. Example: x 0.5, preview width
            // 800, preview left 20 and marker width 40 give 0.5*800+20-20 = 400.
            float targetX = point.x * previewView.getWidth() + previewView.getLeft() - corner.getWidth() / 2f;
            float targetY = point.y * previewView.getHeight() + previewView.getTop() - corner.getHeight() / 2f;

            // Cancelling first stops a move that is still running, so a fresh detection restarts
            // from the marker's current spot instead of racing the old target.
            corner.animate().cancel();
            corner.animate().x(targetX).y(targetY).setDuration(160).start();
        } catch (Exception e) {
            // Any failure, such as a null point or an unset previewView, is logged and the marker
            // stays where it was.
            ErrorLogger.log(e);
        }
    }


    @Override
    public final void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Sets the four corner points for the polygon.
     *
     */
    public void setPoints(Map<Integer, PointF> allPoints) {
        // Posting runs the update on the UI thread after work already queued, including a pending
        // layout, so the preview sizes read in animateCornerTo are current.
        post(() -> CameraPolygonView.applyPoints(CameraPolygonView.this, allPoints));
    }

    /**
     * Applies points on the polygon view UI.
     *
     * @param allPoints Map containing 4 points for corners (0-3).
     */
    public static void applyPoints(CameraPolygonView polygonView, Map<Integer, PointF> allPoints) {
        // Maps with more or fewer entries are ignored, leaving the markers at their last
        // positions.
        if (allPoints.size() == 4) {
            polygonView.setPointsCoordinates(allPoints);
        }
    }

    /**
     * Applies the coordinates from the map to each corner view.
     *
     * @param allPointsCoordinates Map of corner index to PointF coordinates.
     */
    private void setPointsCoordinates(Map<Integer, PointF> allPointsCoordinates) {
        // Keys 0 to 3 are top-left, top-right, bottom-left and bottom-right. A size-4 map that
        // lacks one of these keys hands a null point to animateCornerTo.
        animateCornerTo(topLeftCorner, allPointsCoordinates.get(0));
        animateCornerTo(topRightCorner, allPointsCoordinates.get(1));
        animateCornerTo(bottomLeftCorner, allPointsCoordinates.get(2));
        animateCornerTo(bottomRightCorner, allPointsCoordinates.get(3));
    }
}
