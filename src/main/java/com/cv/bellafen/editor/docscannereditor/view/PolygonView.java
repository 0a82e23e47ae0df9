/*
 * Lets the user adjust a crop quadrilateral over an image with four draggable corner handles and
 * four edge handles. Each draw pass strokes the outline through the corner centres, recentres and
 * rotates every edge handle on its side, draws the children, then reports the magnifier target's
 * centre to the magnifier. getPoints turns the corner centres into fractions of imageView's bounds
 * and keys them by quadrant around their centroid. setPoints does the reverse, placing corners
 * from such fractions. imageView must be assigned before points are read or applied, because both
 * conversions depend on its position and size.
 */
package com.cv.bellafen.editor.docscannereditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import com.cv.docscanner.R;
import com.cv.bellafen.common.helper.CustomViewPager;
import com.cv.bellafen.common.helper.ImageMagnifier;
import com.cv.bellafen.common.helper.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionHandler2;
import unnamed.CornerTouchListener;
import unnamed.DragImageView;
import unnamed.EdgeTouchListener;
import unnamed.ErrorLogger;

public class PolygonView extends FrameLayout {
    public Paint linePaint;
    public int cropLineColor;
    public final Context context;
    public DragImageView topLeftCorner;
    public DragImageView bottomLeftCorner;
    public DragImageView topRightCorner;
    public DragImageView bottomRightCorner;
    public DragImageView leftEdgeHandle;
    public DragImageView rightEdgeHandle;
    public DragImageView topEdgeHandle;
    public DragImageView bottomEdgeHandle;

    public ImageView imageView;
    public ImageMagnifier magnifier;
    public CustomViewPager viewPager;

    /**
     * Static, so the last size written by getPoints is shared by every PolygonView instance.
     */
    public static float imageWidth;
    public static float imageHeight;
    public final Matrix matrix = new Matrix();

    public final void initViews() {
        cropLineColor = ResourceHelper.getColor(R.color.crop_line_color);
        // Self reference that applyPoints reads to invalidate the view after moving corners.
        polygonView = this;
        // The view is not laid out during construction, so getWidth and getHeight are 0 and these
        // positions are placeholders until setPoints or the first draw pass moves the handles.
        topLeftCorner = createCornerView(0, 0);
        topRightCorner = createCornerView(getWidth(), 0);
        bottomLeftCorner = createCornerView(0, getHeight());
        bottomRightCorner = createCornerView(getWidth(), getHeight());

        leftEdgeHandle = createEdgeHandle(getHeight() / 2);
        // A View keeps only one touch listener, so this replaces the CornerTouchListener that
        // createEdgeHandle installed. Each edge handle is given the two corners at the ends of its
        // side.
        leftEdgeHandle.setOnTouchListener(new EdgeTouchListener(this, topLeftCorner, bottomLeftCorner));

        topEdgeHandle = createEdgeHandle(getWidth() / 2);
        topEdgeHandle.setOnTouchListener(new EdgeTouchListener(this, topLeftCorner, topRightCorner));

        bottomEdgeHandle = createEdgeHandle(getHeight() / 2);
        bottomEdgeHandle.setOnTouchListener(new EdgeTouchListener(this, bottomLeftCorner, bottomRightCorner));

        rightEdgeHandle = createEdgeHandle(getHeight() / 2);
        rightEdgeHandle.setOnTouchListener(new EdgeTouchListener(this, topRightCorner, bottomRightCorner));

        // Children added later are drawn above earlier ones, so the bottom corners sit over the
        // edge handles while the top corners sit beneath them.
        addView(topLeftCorner);
        addView(topRightCorner);
        addView(leftEdgeHandle);
        addView(topEdgeHandle);
        addView(bottomEdgeHandle);
        addView(rightEdgeHandle);
        addView(bottomLeftCorner);
        addView(bottomRightCorner);

        linePaint = new Paint();
        linePaint.setColor(ResourceHelper.getColor(R.color.crop_line_color));
        linePaint.setStrokeWidth(8);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
    }

    public final DragImageView createCornerView(int x, int y) {
        DragImageView img = new DragImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        img.setLayoutParams(params);
        img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle));
        img.setX(x);
        img.setY(y);
        img.setOnTouchListener(new CornerTouchListener(this));
        return img;
    }

    /**
     * The x and y set here only matter until the first dispatchDraw, which moves and rotates every
     * edge handle.
     */
    public final DragImageView createEdgeHandle(int y) {
        DragImageView img = new DragImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        img.setLayoutParams(params);
        img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.long_rect));
        img.setX(0);
        img.setY(y);
        img.setOnTouchListener(new CornerTouchListener(this));
        return img;
    }

    @Override
    public final void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The outline is stroked before super.dispatchDraw so the handles are painted on top of
        // it.
        Path path = new Path();
        path.moveTo(topLeftCorner.getCX(), topLeftCorner.getCY());
        path.lineTo(bottomLeftCorner.getCX(), bottomLeftCorner.getCY());
        path.lineTo(bottomRightCorner.getCX(), bottomRightCorner.getCY());
        path.lineTo(topRightCorner.getCX(), topRightCorner.getCY());
        path.lineTo(topLeftCorner.getCX() - 4, topLeftCorner.getCY());
        canvas.drawPath(path, linePaint);

        // Repositioned on every draw pass, so the edge handles follow their corners as they are
        // dragged or set.
        positionEdgeHandle(topLeftCorner, bottomLeftCorner,
                leftEdgeHandle);
        positionEdgeHandle(topRightCorner,
                bottomRightCorner, rightEdgeHandle);
        positionEdgeHandle(bottomLeftCorner,
                bottomRightCorner, bottomEdgeHandle);
        positionEdgeHandle(topLeftCorner, topRightCorner,
                topEdgeHandle);

        super.dispatchDraw(canvas);
        // The target's position is relative to this view, so adding getLeft and getTop expresses
        // its centre in the parent's coordinates.
        if (magnifierTarget != null) {
            if (magnifier != null) {
                magnifier.updateTouch(magnifierType, magnifierTarget.getX() + PolygonView.this.getLeft() + magnifierTarget.getWidth() / 2f,
                        magnifierTarget.getY() + PolygonView.this.getTop() + magnifierTarget.getHeight() / 2f);
            }
        }
    }

    public PolygonView polygonView;

    /**
     * getX includes any translation, so this is the view's current centre in its parent's
     * coordinates.
     */
    public static PointF getViewCenter(ImageView view) {
        float x = view.getX() + view.getWidth() / 2f;
        float y = view.getY() + view.getHeight() / 2f;
        return new PointF(x, y);
    }


    // Positions the edge handle midway between two views and rotates it along the edge
    public static void positionEdgeHandle(ImageView firstCorner, ImageView secondCorner,
                                          ImageView edgeGrip) {
        PointF firstCenter = getViewCenter(firstCorner);
        PointF secondCenter = getViewCenter(secondCorner);

        float deltaX = firstCenter.x - secondCenter.x;
        float deltaY = firstCenter.y - secondCenter.y;

        // secondCenter plus half the difference is the midpoint. Example: centres (100,200) and
        // (100,600) give (100,400), and a 40 by 10 grip is then placed at (80,395).
        float posX = secondCenter.x + deltaX / 2;
        float posY = secondCenter.y + deltaY / 2;

        posX -= edgeGrip.getWidth() / 2f;
        posY -= edgeGrip.getHeight() / 2f;
        edgeGrip.setX(posX);
        edgeGrip.setY(posY);

        // Calculate angle
        PointF point1 = new PointF(firstCorner.getX(), firstCorner.getY());
        PointF point2 = new PointF(secondCorner.getX(), secondCorner.getY());

        // The y difference is negated because screen y grows downward. For firstCorner at (0,0)
        // and secondCorner at (100,100), atan2(-100, 100) is -45, which gives a 45 degree
        // clockwise rotation. For (0,0) and (0,100) the result is 90.
        float angle = (float) Math.toDegrees(-Math.atan2(point1.y - point2.y, point2.x - point1.x));
        edgeGrip.setRotation(angle);
    }

    /**
     * Pulls a handle's centre back inside imageView's rectangle, checking each axis on its own.
     * Example: with imageView's right edge at 900, a centre x of 950 becomes 900.
     */
    public final void clampToBounds(DragImageView view) {

        // Horizontal check
        if (view.getCX() > imageView.getRight()) {
            view.setCX(imageView.getRight());
        } else if (view.getCX() < imageView.getLeft()) {
            view.setCX(imageView.getLeft());
        }

        // Vertical check
        if (view.getCY() > imageView.getBottom()) {
            view.setCY(imageView.getBottom());
        } else if (view.getCY() < imageView.getTop()) {
            view.setCY(imageView.getTop());
        }
    }

    /**
     * When non-null, each draw pass reports this view's centre to the magnifier together with
     * magnifierType.
     */
    public View magnifierTarget;
    public int magnifierType;



    /**
     * Maps each point to a corner index (0 top-left, 1 top-right, 2 bottom-left,
     * 3 bottom-right, -1 otherwise) relative to the centroid of all points.
     */
    public static HashMap mapPointsToCorners(ArrayList<PointF> points) {
        // The centroid is built as a sum of p divided by the count. For an empty list the loop
        // never runs and an empty map is returned.
        PointF center = new PointF();
        int numPoints = points.size();

        for (PointF p : points) {
            center.x += p.x / numPoints;
            center.y += p.y / numPoints;
        }

        HashMap<Integer, PointF> pointMap = new HashMap<>();
        for (PointF point : points) {
            // A point on the centroid's x or y line matches no quadrant and gets -1. Keys can
            // repeat, and put keeps only the last point per key, so a skewed shape can yield fewer
            // than four entries, which applyPoints then rejects. Example: (0,0), (10,0), (0,10)
            // and (10,10) have centroid (5,5) and map to keys 0, 1, 2 and 3.
            int key = -1;
            if (point.x < center.x && point.y < center.y) {
                key = 0;
            } else if (point.x > center.x && point.y < center.y) {
                key = 1;
            } else if (point.x < center.x && point.y > center.y) {
                key = 2;
            } else if (point.x > center.x && point.y > center.y) {
                key = 3;
            }
            pointMap.put(key, point);
        }

        return pointMap;
    }

    public ActionHandler2 cropListener;

    public Map<Integer, PointF> getPoints() {
        if (imageView != null) {
            imageWidth = imageView.getWidth();
            imageHeight = imageView.getHeight();
        }
        ArrayList<PointF> corners = new ArrayList<>();
        corners.add(normalizePoint(topLeftCorner));
        corners.add(normalizePoint(topRightCorner));
        corners.add(normalizePoint(bottomLeftCorner));
        corners.add(normalizePoint(bottomRightCorner));
        // Keys come from the quadrant tests, not from list order, so a corner dragged past the
        // others is returned under the key of the quadrant it now sits in.
        return mapPointsToCorners(corners);
    }

    /**
     * Converts a corner's center to coordinates relative to the image view's bounds.
     */
    public final PointF normalizePoint(DragImageView view) {
        // Example: imageView left 50 and width 500 with a centre x of 300 give (300-50)/500 = 0.5.
        // This is float division, so a zero-size imageView yields Infinity or NaN rather than an
        // exception.
        return new PointF(
                (view.getCX() - imageView.getLeft()) / imageView.getWidth(),
                (view.getCY() - imageView.getTop()) / imageView.getHeight());
    }

    public void setPoints(Map<Integer, PointF> pointsMap) {
        // Posted so the corners are placed on the UI thread after pending layout, when imageView's
        // bounds are known.
        post(() -> PolygonView.applyPoints(PolygonView.this, pointsMap));
    }

    public static void applyPoints(PolygonView polygonView, Map<Integer, PointF> pointsMap) {
        // Only four-entry maps are applied. The invalidate makes dispatchDraw redraw the outline
        // and realign the edge handles.
        if (pointsMap.size() == 4) {
            polygonView.setPointsCoordinates(pointsMap);
            polygonView.polygonView.invalidate();
        }
    }

    public final void setCornerPosition(DragImageView corner, PointF normalizedPoint) {
        // A missing corner or point is skipped, leaving that handle where it is.
        if (corner == null || normalizedPoint == null) return;

        try {
            // Inverse of normalizePoint: 0.5 with imageView width 500 and left 50 gives 300. Any
            // exception, such as one from an unset imageView, is logged.
            float posX = normalizedPoint.x * imageView.getWidth() + imageView.getLeft();
            float posY = normalizedPoint.y * imageView.getHeight() + imageView.getTop();
            corner.setCX(posX);
            corner.setCY(posY);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    private void setPointsCoordinates(Map<Integer, PointF> pointsMap) {
        setCornerPosition(topLeftCorner, pointsMap.get(0));
        setCornerPosition(topRightCorner, pointsMap.get(1));
        setCornerPosition(bottomLeftCorner, pointsMap.get(2));
        setCornerPosition(bottomRightCorner, pointsMap.get(3));
    }
    public PolygonView(Context context) {
        super(context);
        // Set before initViews, because the handle factories build views with this context.
        this.context = context;
        initViews();
    }

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }
}
