/*
 * Draws an interactive crop overlay on the editor canvas and turns touch gestures into crop
 * changes. In crop mode it shades everything outside the crop, then draws a thirds grid, a border
 * and drag handles. A one-finger touch near a handle picks an edge, which is dragged in screen
 * space, clamped against the image bounds through the inverse image transform, and written back
 * through the crop controller. Other touches pan and pinch the whole crop. In several drawing
 * modes a gesture instead zooms and pans the view within limits. Sticky event bus events for
 * image, layout and reset changes re-fit the geometry to the crop, and the crop controller must be
 * attached before any of these paths run.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.surface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppUtils;
import bellafen.editor.R;
import bellafen.editor.engine.events.CropResetEvent;
import bellafen.editor.engine.events.ImageChangedEvent;
import bellafen.editor.engine.events.LayoutEvent;
import bellafen.editor.engine.model.data.geometry.crop.CropRect;
import bellafen.editor.engine.model.data.geometry.crop.ImageTransform;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropAdjustEdge;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropMode;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits.MotionTracker;
import bellafen.editor.docscannereditor.ext.internal.cmp.state.CropController;
import bellafen.editor.docscannereditor.ext.internal.cmp.state.CropGeometry;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.ComponentContext;
import bellafen.editor.docscannereditor.ext.internal.cmp.base.SurfaceBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gesture state is split across fields: the anchor point, start scale, start crop and frozen
 * transform captured when a gesture starts are reused by every move event until the next start.
 */
public class CropRotateSurface extends SurfaceBase {
    /**
     * These static style values are shared by all instances and rewritten by initConstants on each
     * construction; sizes are in dp and are multiplied by uiDensity where they are used.
     */
    private static float handleStrokeWidth,
            borderStrokeWidth, gridStrokeWidth, handleSize, handleInset;
    private static int gridColor, dimColor, handleColor;
    /**
     * edgeSnapDistance is the touch radius in dp for picking a handle, cropPadding is the
     * screen-space inset applied in toCropRect, and maxScale caps the two-finger view zoom.
     */
    private static float edgeSnapDistance, cropPadding, maxScale;
    /**
     * True until the first reset is handled, so that first fit is not animated; a ResetStart event
     * sets it again.
     */
    boolean firstLayout;
    private Paint paint;
    private Paint borderPaint;
    private CropController cropController;
    private Path handlePath;
    private float[] cropCenter = new float[2];
    private float[] targetCenter = new float[2];
    /**
     * Geometry scale when an edge drag starts; each move passes this same value to zoomTo, so zoom
     * does not build up across move events.
     */
    private float startScale = 1f;
    /**
     * Copy of the image transformation taken when a gesture starts; clamping and commitCrop use
     * this frozen copy instead of the live transform.
     */
    private ImageTransform transform = new ImageTransform();
    /**
     * Image bounds in image coordinates; mapped crop points are compared against it during
     * clamping.
     */
    private Rect imageRect;
    private CropRect startCrop = CropRect.create();
    private float anchorX;
    private float anchorY;
    private float[] anchorOffset;
    /**
     * Null means the gesture pans and pinches the whole crop instead of dragging one handle.
     */
    private CropAdjustEdge activeEdge = null;
    /**
     * Scratch copy used by moveEdge, so the caller's rect changes only once a finite result is
     * known.
     */
    private CropRect workRect;
    private Rect boundsRect = new Rect();
    /**
     * Height where the overlay overlaps the bottom of this view; it is removed from the bounds
     * used by the view zoom.
     */
    private int topInset = 0;
    /**
     * View zoom and pan used in the non-crop modes; updateCrop resets both.
     */
    private float scale = 1.0f;
    private float[] translation = {0.0f, 0.0f};
    private float scaleAtStart = 1.0f;
    private CropRect scratchRect;

    public CropRotateSurface(Context context) {
        super(context);
        // Static colours and sizes must be set before any drawing or hit testing reads them.
        initConstants();
        scratchRect = CropRect.create();
        firstLayout = true;
        workRect = CropRect.create();
        handlePath = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(0x66000000); // Slightly semi transparent black
        borderPaint.setStyle(Paint.Style.STROKE);
        // The image outline is drawn one dp wide.
        borderPaint.setStrokeWidth(uiDensity);
    }

    /**
     * Moves the active edge of cropRect toward moveAnchor and keeps it inside the image. With the
     * aspect ratio locked, a target past any image side is replaced by the point where the line
     * from the opposite edge point to the active point meets that side. Without the lock, the edge
     * moves first and then its neighbours and the edge itself are clamped. Returns true only when
     * some clamping took place.
     */
    private boolean moveEdge(ImageTransform transform, CropRect cropRect, float[] moveAnchor, boolean maintainAspectRatio) {
        workRect.setFrom(cropRect);
        boolean changed = false;
        boolean outOfBounds = false;
        if (maintainAspectRatio) {
            Matrix matrix = transform.getInvertMatrix();
            float[] temp = new float[4];
            for (SIDE side : SIDE.values()) {
                // mapPoints overwrites temp, so the target must be reloaded for each side.
                temp[0] = moveAnchor[0];
                temp[1] = moveAnchor[1];
                matrix.mapPoints(temp);
                if (side.isOverLimit(temp, imageRect)) {
                    // Sliding along the line toward the opposite point keeps the crop's shape,
                    // because the edge moves only along its own diagonal.
                    float[] xy = workRect.getEdgePoint(activeEdge);
                    float[] oppositeXY = workRect.getEdgePoint(activeEdge.opposite());
                    temp[0] = xy[0];
                    temp[1] = xy[1];
                    temp[2] = oppositeXY[0];
                    temp[3] = oppositeXY[1];
                    matrix.mapPoints(temp);
                    side.setLimit(temp, imageRect);
                    // A line running parallel to the side divides by zero in the interpolation,
                    // and that result is skipped.
                    if (isFinite(temp[0]) && isFinite(temp[1])) {
                        transform.mapPoints(temp);
                        workRect.setEdgePoint(activeEdge, temp[0], temp[1]);
                        outOfBounds = true;
                    }
                }
            }
            // If any side clamped the edge, the point set at the boundary is kept and the finger
            // target is dropped.
            if (!outOfBounds) {
                workRect.moveEdgeTo(activeEdge, moveAnchor);
            }
        } else {
            workRect.moveEdgeTo(activeEdge, moveAnchor);
            changed |= clampEdge(transform, activeEdge.horizontalNeighborEdge(),
                    activeEdge.horizontalNeighborEdge().verticalNeighborEdge(), workRect);
            changed |= clampEdge(transform, activeEdge.verticalNeighborEdge(),
                    activeEdge.verticalNeighborEdge().horizontalNeighborEdge(), workRect);
            changed |= clampEdge(transform, activeEdge, activeEdge.opposite(), workRect);
        }

        boolean result = false;
        float[] moveTo = workRect.getEdgePoint(activeEdge);
        // A non-finite point would corrupt the crop, so cropRect is left as it was and false is
        // returned.
        if (isFinite(moveTo[0]) && isFinite(moveTo[1])) {
            cropRect.moveEdgeTo(activeEdge, moveTo);
            result = changed || outOfBounds;
        }

        return result;
    }

    /**
     * Resets the view zoom and fits the geometry to the current crop, using the default zoom when
     * enabled and 1.0 otherwise, then dispatches a change. It returns early while the image or the
     * view has no area.
     */
    private void updateCrop(boolean enabled, boolean animate) {
        if (imageRect.width() <= 0 || imageRect.height() <= 0
                || viewBounds.width() <= 0 || viewBounds.height() <= 0) {
            return;
        }
        scale = 1.0f;
        translation[0] = 0.0f;
        translation[1] = 0.0f;
        CropRect crop = getCropRect();
        applyGeometry(crop, enabled, animate);
        // The crop comes from a pool, so it is returned after use.
        crop.recycle();
        cropController.dispatchChange();
    }

    /**
     * Returns the x of the line through (xy[0],xy[1]) and (xy[2],xy[3]) at height y. For example,
     * the line from (0,0) to (10,20) at y=5 gives 0+5/20*10 = 2.5. Equal y values give a
     * non-finite result, which callers filter with isFinite.
     */
    public static float interpolateX(float[] xy, float y) {
        float x1 = xy[0];
        float y1 = xy[1];
        float x2 = xy[2];
        float y2 = xy[3];

        return x1 + (y - y1) / (y2 - y1) * (x2 - x1);
    }

    /**
     * Returns the y of the same kind of line at position x. For example, the line from (0,0) to
     * (10,20) at x=4 gives 0+4/10*20 = 8.
     */
    public static float interpolateY(float[] xy, float x) {
        float x1 = xy[0];
        float y1 = xy[1];
        float x2 = xy[2];
        float y2 = xy[3];

        return y1 + (x - x1) / (x2 - x1) * (y2 - y1);
    }

    /**
     * Straight-line distance, used to hit-test handles.
     */
    private float distance(float[] pointA, float[] pointB) {
        float xDiff = pointA[0] - pointB[0];
        float yDiff = pointA[1] - pointB[1];

        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    /**
     * Strokes the four sides of the crop as separate segments, each two dp wide.
     */
    private void drawBorder(Canvas canvas, RectF rectF) {
        paint.setColor(gridColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(uiDensity * borderStrokeWidth);
        float halfSize = 0f;
        float[] points = new float[]{
                rectF.left + halfSize, rectF.top, rectF.right - halfSize, rectF.top,
                rectF.left, rectF.top + halfSize, rectF.left, rectF.bottom - halfSize,
                rectF.right, rectF.top + halfSize, rectF.right, rectF.bottom - halfSize,
                rectF.left + halfSize, rectF.bottom, rectF.right - halfSize, rectF.bottom
        };
        canvas.drawLines(points, paint);
    }

    /**
     * Draws two horizontal and two vertical lines at the thirds. For example, a rect with top 100
     * and height 300 gets horizontal lines at y=200 and y=300.
     */
    private void drawGrid(Canvas canvas, RectF rectF) {
        paint.setColor(gridColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(uiDensity * gridStrokeWidth);
        float[] points = new float[]{
                rectF.left,
                rectF.top + rectF.height() * 1f / 3f,
                rectF.right,
                rectF.top + rectF.height() * 1f / 3f,
                rectF.left,
                rectF.top + rectF.height() * 2f / 3f,
                rectF.right,
                rectF.top + rectF.height() * 2f / 3f,
                rectF.left + rectF.width() * 1f / 3f,
                rectF.top,
                rectF.left + rectF.width() * 1f / 3f,
                rectF.bottom,
                rectF.left + rectF.width() * 2f / 3f,
                rectF.top,
                rectF.left + rectF.width() * 2f / 3f,
                rectF.bottom,
        };
        canvas.drawLines(points, paint);
    }

    /**
     * Fills four bands: a full-width band above, left and right strips level with the crop, and a
     * full-width band below. No area is covered twice, so the corners are not dimmed darker.
     */
    private void drawShade(Canvas canvas, RectF rectF) {
        paint.setColor(dimColor);
        paint.setStyle(Paint.Style.FILL);
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        canvas.drawRect(0, 0, width, rectF.top, paint);
        canvas.drawRect(0, rectF.top, rectF.left, rectF.bottom, paint);
        canvas.drawRect(rectF.right, rectF.top, width, rectF.bottom, paint);
        canvas.drawRect(0, rectF.bottom, width, height, paint);
    }

    /**
     * Builds the handle shape around the origin and then shifts it onto the edge point. Each
     * corner gets a circle of radius cornerSize whose centre sits half a cornerSize inward from
     * the corner. Each side gets a bar reaching handleSize/1.5 dp each way, which is 12 dp each
     * way for 18 dp; it is horizontal for T and B and vertical for L and R.
     */
    private void drawHandle(Canvas canvas, CropRect cropRect, CropAdjustEdge edge) {
        paint.setColor(handleColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        paint.setStrokeWidth(uiDensity * handleStrokeWidth);

        final float cornerSize = uiDensity * SurfaceStyle.cornerHandleSize;
        // The path is shared between calls, so it is cleared before each handle is built.
        handlePath.reset();

        switch (edge) {
            case T_L:
                handlePath.addCircle(cornerSize / 2, cornerSize / 2, cornerSize, Path.Direction.CCW);
                break;

            case T_R:
                handlePath.addCircle(-cornerSize / 2, cornerSize / 2, cornerSize, Path.Direction.CCW);
                break;

            case B_R:
                handlePath.addCircle(-cornerSize / 2, -cornerSize / 2, cornerSize, Path.Direction.CCW);
                break;

            case B_L:
                handlePath.addCircle(cornerSize / 2, -cornerSize / 2, cornerSize, Path.Direction.CCW);
                break;

            case T:
                handlePath.moveTo(-uiDensity * handleSize / 1.5f, 0);
                handlePath.lineTo(uiDensity * handleSize / 1.5f, 0);
                break;

            case B:
                handlePath.moveTo(-uiDensity * handleSize / 1.5f, 0);
                handlePath.lineTo(uiDensity * handleSize / 1.5f, 0);
                break;

            case L:
                handlePath.moveTo(0, -uiDensity * handleSize / 1.5f);
                handlePath.lineTo(0, uiDensity * handleSize / 1.5f);
                break;

            case R:
                handlePath.moveTo(0, -uiDensity * handleSize / 1.5f);
                handlePath.lineTo(0, uiDensity * handleSize / 1.5f);
                break;

            default:
                // Any edge value not handled above stops drawing with an exception.
                throw new RuntimeException("bad corner");
        }

        float[] point = cropRect.getEdgePoint(edge);
        handlePath.offset(point[0], point[1]);
        canvas.drawPath(handlePath, paint);
    }

    /**
     * A reset fit uses the geometry's default zoom; otherwise it fits at 1.0.
     */
    private void applyGeometry(CropRect cropRect, boolean reset, boolean animate) {
        CropGeometry cropGeometry = geometry;
        cropGeometry.fitToCrop(cropRect, reset ? cropGeometry.getDefaultZoom() : 1.0F, animate);
    }

    /**
     * Returns the crop in screen coordinates through the given transform, with the aspect ratio
     * fixed when locked and padded by cropPadding dp. The rect comes from a pool and the caller
     * must recycle it.
     */
    private CropRect toCropRect(ImageTransform imageTransform) {
        CropController cropController = this.cropController;
        CropRect cropRect = CropRect.obtain();
        cropController.getTransformedCropRect(cropRect, imageTransform);
        if (this.cropController.isAspectLocked()) {
            // Setting both the minimum and the maximum to the same ratio pins the ratio.
            cropRect.setMinAspectRatio(this.cropController.getAspectRatio());
            cropRect.setMaxAspectRatio(this.cropController.getAspectRatio());
        }

        cropRect.setPadding(cropPadding * uiDensity);
        return cropRect;
    }

    private void initConstants() {
        gridColor = AppUtils.getLineColor();
        dimColor = ContextCompat.getColor(AppContext.getContext(), R.color.crop_color_second);
        handleColor = AppUtils.getHandleColor();
        handleStrokeWidth = 4.0f;
        borderStrokeWidth = 2.0f;
        gridStrokeWidth = 1.0f;
        handleSize = 18.0f;
        handleInset = 18.0f;
        edgeSnapDistance = 42.0f;
        cropPadding = 62.0f;
        maxScale = 10.2f;
    }

    /**
     * x == x is false only for NaN, and the magnitude test rejects both infinities.
     */
    public static boolean isFinite(float x) {
        return x == x && Math.abs(x) <= Float.MAX_VALUE;
    }

    /**
     * The sticky subscriptions deliver the last posted event as soon as the surface registers, and
     * they run on the main thread.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onMassageEvent(ImageChangedEvent aEvent) {
        onImageChanged();
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onMassageEvent(LayoutEvent aEvent) {
        onLayoutChanged();
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onMassageEvent(CropResetEvent.ResetStart aEvent) {
        // Forcing firstLayout makes the reset fit happen without animation.
        firstLayout = true;
        onResetStart();
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onMassageEvent(CropResetEvent.ResetRefresh aEvent) {
        onResetRefresh();
    }

    @Override
    protected void onAttachedToComponents(ComponentContext aContext) {
        super.onAttachedToComponents(aContext);
        // Every path that touches cropController needs this lookup to have run first.
        cropController = aContext.getComponent(CropController.class);
    }

    @Override
    protected void onDetachedFromComponents(ComponentContext aContext) {
        super.onDetachedFromComponents(aContext);
    }

    /**
     * The first reset fits immediately; later ones animate to the new crop.
     */
    protected void onResetStart() {
        if (firstLayout) {
            firstLayout = false;
            updateCrop(isEnabled(), false);
        } else {
            updateCrop(isEnabled(), true);
        }

        requestRender();
    }

    protected void onResetRefresh() {
        requestRender();
    }

    /**
     * Stores a crop given in screen coordinates, using the transform to relate it to the image.
     */
    protected void commitCrop(ImageTransform imageTransform, CropRect cropRect) {
        cropController.setTransformedCropRect(imageTransform, cropRect);
    }

    /**
     * A negative overlay top counts as no overlay. Otherwise the inset is the view's screen bottom
     * minus the overlay top, capped at that bottom; for example, a bottom of 1000 and an overlay
     * top of 800 give 200.
     */
    protected void onLayoutChanged() {
        int insetTop = geometry.getOverlayTop();

        if (insetTop < 0) {
            topInset = 0;
        } else {
            int[] location = new int[2];
            getLocationOnScreen(location);
            int bottom = location[1] + viewBounds.height();
            topInset = bottom - Math.min(insetTop, bottom);
        }

        // The view is re-fitted only while it is not zoomed in, so a user's zoom survives layout
        // changes.
        if (scale < 1.01f) {
            updateCrop(isEnabled(), true);
        }
    }

    /**
     * The drawing and adjustment modes listed here disable the surface. Any other mode enables it
     * only for CROP, and setEnabled then re-fits when the state changes.
     */
    protected void onImageChanged() {
        CropMode method = geometry.getMode();

        if (method == CropMode.BRUSH || method == CropMode.TEXT ||
                method == CropMode.SIGNATURE || method == CropMode.STICKER
                || method == CropMode.ADJUST || method == CropMode.FILTER || method == CropMode.ERASER) {
            if (isEnabled()) {
                setEnabled(false);
            }
        } else {
            boolean cropAfterTouch = CropMode.CROP == method;
            setEnabled(cropAfterTouch);
        }

        requestRender();
    }

    /**
     * Returns a pooled copy of the crop from the controller; the caller must recycle it.
     */
    protected CropRect getCropRect() {
        CropController cropController = this.cropController;
        CropRect rect = CropRect.obtain();
        cropController.getCropRect(rect);
        return rect;
    }

    protected void setCropRect(CropRect cropRect) {
        cropController.setCropRect(cropRect);
    }

    /**
     * Draws only in CROP mode. The image outline is drawn in image space by concatenating the
     * transform. Shade, grid, border and handles follow in that order, so the handles end up on
     * top.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void drawSurface(Canvas canvas) {
        CropMode mode = geometry.getMode();
        if (CropMode.CROP == mode) {
            if (geometry.isImageBorderVisible()) {
                canvas.save();
                canvas.concat(imageTransformation);
                canvas.drawRect(imageRect, borderPaint);
                canvas.restore();
            }
            CropRect cropRect = toCropRect(imageTransformation);
            drawShade(canvas, cropRect);
            drawGrid(canvas, cropRect);
            drawBorder(canvas, cropRect);
            drawHandle(canvas, cropRect, CropAdjustEdge.T_L);
            drawHandle(canvas, cropRect, CropAdjustEdge.T_R);
            drawHandle(canvas, cropRect, CropAdjustEdge.B_R);
            drawHandle(canvas, cropRect, CropAdjustEdge.B_L);
            // Side handles appear only when the ratio is unlocked, which matches findNearestEdge
            // offering sides only in that case.
            if (!cropController.isAspectLocked()) {
                drawHandle(canvas, cropRect, CropAdjustEdge.T);
                drawHandle(canvas, cropRect, CropAdjustEdge.B);
                drawHandle(canvas, cropRect, CropAdjustEdge.R);
                drawHandle(canvas, cropRect, CropAdjustEdge.L);
            }
            cropRect.recycle();
        }
    }

    /**
     * Never steals touches from other handlers.
     */
    @Override
    public boolean shouldInterceptTouch(MotionTracker motionTracker) {
        return false;
    }

    /**
     * Handles start, move and release phases and always reports the event as consumed. When
     * enabled, it edits the crop. Otherwise, in the listed modes, it zooms and pans the view.
     */
    @Override
    public boolean onMotionEvent(MotionTracker motionTracker) {
        super.onMotionEvent(motionTracker);
        MotionTracker lastMotionTracker = motionTracker.getScreenTracker();
        if (isEnabled()) {
            CropRect cropRect = getCropRect();
            // On release the view animates to fit the final crop at the default zoom.
            if (motionTracker.isRelease()) {
                CropRect rect = this.getCropRect();
                this.applyGeometry(rect, true, true);
                rect.recycle();
            } else if (motionTracker.isStart()) {
                // Freezes the transform, so the whole drag is measured against one mapping.
                this.transform.set(this.imageTransformation);
                CropRect paddedRect = this.toCropRect(this.transform);
                // Two or more fingers always mean a whole-crop pinch, not a handle drag.
                if (motionTracker.getPointerCount() == 1) {
                    this.activeEdge = this.findNearestEdge(paddedRect, lastMotionTracker.getPoint(0));
                } else {
                    this.activeEdge = null;
                }

                if (this.activeEdge != null) {
                    float[] floats = paddedRect.getEdgePoint(this.activeEdge);
                    this.anchorX = floats[0];
                    this.anchorY = floats[1];
                    // The edge's starting screen point and the current scale are kept for every
                    // later move of this drag.
                    this.startScale = this.geometry.getScale();
                    this.anchorOffset = paddedRect.getEdgePoint(this.activeEdge.opposite());
                    this.transform.getInvertMatrix().mapPoints(this.anchorOffset);
                    this.transform.set(this.imageTransformation);
                    this.startCrop.setFrom(cropRect);
                } else {
                    // With no handle picked, the anchor is the crop centre in crop coordinates,
                    // not in screen coordinates.
                    this.anchorX = cropRect.centerX();
                    this.anchorY = cropRect.centerY();
                    this.startCrop.setFrom(cropRect);
                }
                paddedRect.recycle();
            } else {
                CropRect paddedRect = this.toCropRect(this.transform);
                if (this.activeEdge == null) {
                    // The crop is rebuilt from startCrop on each move, so deltas do not build up.
                    // Spreading the fingers to twice their distance halves the crop, and the
                    // centre moves against the finger so the content follows it.
                    MotionTracker.MotionDelta gesture = motionTracker.obtainDelta();
                    cropRect.setFrom(this.startCrop);
                    cropRect.scaleCentered(1.0F / gesture.scale);
                    cropRect.setCenter(this.anchorX - gesture.translateX, this.anchorY - gesture.translateY);
                    gesture.recycle();
                    this.setCropRect(cropRect);
                    CropRect rect = this.getCropRect();
                    // Re-fits on each move without animation, so the view tracks the fingers.
                    this.applyGeometry(rect, true, false);
                    rect.recycle();
                } else {
                    MotionTracker.MotionDelta gesture = lastMotionTracker.obtainDelta();
                    // Target is where the handle started plus the finger's screen travel.
                    float[] float2 = new float[]{this.anchorX + gesture.translateX, this.anchorY + gesture.translateY};
                    gesture.recycle();
                    boolean moveWith = this.moveEdge(this.transform, paddedRect, float2, this.cropController.isAspectLocked());
                    // Unlocked drags always re-zoom. Locked drags re-zoom only when moveEdge
                    // clamped the edge. The edge point in image space and the finger target go to
                    // zoomTo at the drag's start scale.
                    if (!this.cropController.isAspectLocked() || moveWith) {
                        float[] floats = paddedRect.getEdgePoint(this.activeEdge);
                        this.transform.getInvertMatrix().mapPoints(floats);
                        this.geometry.zoomTo(this.startScale, floats, float2);
                    }
                    this.commitCrop(this.transform, paddedRect);
                }
                paddedRect.recycle();
            }
            cropRect.recycle();
            this.requestRender();
        } else if (geometry.getMode() == CropMode.PREVIEW || (geometry.getMode() == CropMode.BRUSH
                || geometry.getMode() == CropMode.SIGNATURE
                || geometry.getMode() == CropMode.TEXT || geometry.getMode() == CropMode.STICKER
                || geometry.getMode() == CropMode.ERASER || geometry.getMode() == CropMode.WATERMARK) &&
                motionTracker.getPointerCount() == 2) {
            if (motionTracker.isStart()) {
                // The pan and scale at the start are kept so each move applies the total gesture,
                // not a step.
                anchorX = translation[0];
                anchorY = translation[1];
                scaleAtStart = scale;
            } else {
                MotionTracker.MotionDelta gesture = motionTracker.obtainDelta();
                // For example, a start scale of 2 and a gesture scale of 6 give 12, which is
                // capped to 10.2; the scale never drops below 1.
                scale = Math.min(Math.max(scaleAtStart * gesture.scale, 1), maxScale);
                gesture.recycle();
                boundsRect.set(viewBounds.left, viewBounds.top, viewBounds.right, viewBounds.bottom - topInset);
                CropRect cropRect = getCropRect();
                scratchRect.setFrom(cropRect);
                // Scale that fits the crop into the usable bounds. For example, bounds of 1000x800
                // and a crop of 500x200 give min(2, 4) = 2; it is floored at 0.1.
                float fitScale = Math.min(boundsRect.width() / scratchRect.width(),
                        boundsRect.height() / scratchRect.height());
                fitScale = Math.max(fitScale, 0.1f);
                scratchRect.scaleBy(fitScale);
                fitScale *= scale;
                cropCenter[0] = cropRect.centerX();
                cropCenter[1] = cropRect.centerY();
                targetCenter[0] = boundsRect.centerX();
                targetCenter[1] = boundsRect.centerY();
                // The pan limit is half of how far the zoomed crop overflows the bounds. A
                // 1000-wide fitted crop at scale 3 against 1000-wide bounds gives (3000-1000)/2 =
                // 1000.
                float maxX = Math.max((scratchRect.width() * scale - boundsRect.width()) / 2, 0);
                float maxY = Math.max((scratchRect.height() * scale - boundsRect.height()) / 2, 0);
                gesture = lastMotionTracker.obtainDelta();
                translation[0] = Math.max(-maxX, Math.min(anchorX - gesture.translateX, maxX));
                translation[1] = Math.max(-maxY, Math.min(anchorY - gesture.translateY, maxY));
                gesture.recycle();
                targetCenter[0] -= translation[0];
                targetCenter[1] -= translation[1];
                // Maps the crop centre to the bounds centre shifted by the clamped pan, at the fit
                // scale times the user scale.
                geometry.zoomTo(fitScale, cropCenter, targetCenter);
                cropRect.recycle();
            }
        }
        return true;
    }

    /**
     * For each image side, maps the edge1/edge2 pair into image space. If edge1 lies beyond that
     * side, it moves edge1 along the line toward edge2 onto the side and maps it back. Points are
     * re-read on each pass, so later sides see earlier clamps. Returns true if any side clamped.
     */
    public boolean clampEdge(ImageTransform ImageTransform, CropAdjustEdge edge1, CropAdjustEdge edge2, CropRect aRect) {
        Matrix imageMatrix = ImageTransform.getInvertMatrix();
        float[] xy = new float[4];
        boolean changed = false;
        for (SIDE side : SIDE.values()) {
            float[] edge1XY = aRect.getEdgePoint(edge1);
            float[] edge2XY = aRect.getEdgePoint(edge2);
            xy[0] = edge1XY[0];
            xy[1] = edge1XY[1];
            xy[2] = edge2XY[0];
            xy[3] = edge2XY[1];
            imageMatrix.mapPoints(xy);
            if (side.isOverLimit(xy, imageRect)) {
                side.setLimit(xy, imageRect);
                if (isFinite(xy[0]) && isFinite(xy[1])) {
                    ImageTransform.mapPoints(xy);
                    aRect.setEdgePoint(edge1, xy[0], xy[1]);
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    public boolean isPersistent() {
        // The surface does not persist.
        return false;
    }

    @Override
    public void setImageRect(Rect rect) {
        // The caller's Rect is kept by reference, so later changes to it affect clamping.
        imageRect = rect;
        RectF r = new RectF(rect);
    }

    /**
     * The search starts at the snap radius, so a touch farther than that from every handle returns
     * null. With a radius of 42 dp at density 2, that is 84 px. The strict comparison means a tie
     * keeps the edge listed first.
     */
    public CropAdjustEdge findNearestEdge(CropRect cropRect, float[] xy) {
        float bestDistance = edgeSnapDistance * uiDensity;
        CropAdjustEdge nearest = null;
        CropAdjustEdge[] edges = CropAdjustEdge.EDGES;
        if (!cropController.isAspectLocked()) {
            edges = CropAdjustEdge.EDGES_AND_SIDES;
        }
        for (CropAdjustEdge edge : edges) {
            float distance = distance(xy, cropRect.getEdgePoint(edge));
            if (distance < bestDistance) {
                bestDistance = distance;
                nearest = edge;
            }
        }
        return nearest;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Acts only on a real change, and then re-fits with animation.
        if (isEnabled() != enabled) {
            super.setEnabled(enabled);

            updateCrop(enabled, true);

            if (!enabled) {
                // Disabling also dispatches a change, even when updateCrop returned early for
                // empty bounds.
                cropController.dispatchChange();
            }
        }
    }

    /**
     * Any two instances of exactly this class compare equal, and hashCode matches that by hashing
     * the class.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            Class className = obj.getClass();
            if (CropRotateSurface.class == className) return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return CropRotateSurface.class.hashCode();
    }

    /**
     * Each side tests whether the first point of an xy pair lies beyond one side of the rect, and
     * moves that point onto the side along the line through both points.
     */
    private enum SIDE {
        TOP {
            @Override
            boolean isOverLimit(float[] xy, Rect rect) {
                return xy[1] < rect.top;
            }

            @Override
            void setLimit(float[] xy, Rect rect) {
                // interpolateX reads xy[1] before it is overwritten, so the order of these two
                // assignments matters.
                xy[0] = interpolateX(xy, rect.top);
                xy[1] = rect.top;
            }
        },
        BOTTOM {
            @Override
            boolean isOverLimit(float[] xy, Rect rect) {
                return xy[1] > rect.bottom;
            }

            @Override
            void setLimit(float[] xy, Rect rect) {
                xy[0] = interpolateX(xy, rect.bottom);
                xy[1] = rect.bottom;
            }
        },
        LEFT {
            @Override
            boolean isOverLimit(float[] xy, Rect rect) {
                return xy[0] < rect.left;
            }

            @Override
            void setLimit(float[] xy, Rect rect) {
                // interpolateY must read xy[0] before it is replaced, which is why y is set first
                // here.
                xy[1] = interpolateY(xy, rect.left);
                xy[0] = rect.left;
            }
        },
        RIGHT {
            @Override
            boolean isOverLimit(float[] xy, Rect rect) {
                return xy[0] > rect.right;
            }

            @Override
            void setLimit(float[] xy, Rect rect) {
                xy[1] = interpolateY(xy, rect.right);
                xy[0] = rect.right;
            }
        };

        abstract boolean isOverLimit(float[] xy, Rect rect);

        abstract void setLimit(float[] xy, Rect rect);


    }
}
