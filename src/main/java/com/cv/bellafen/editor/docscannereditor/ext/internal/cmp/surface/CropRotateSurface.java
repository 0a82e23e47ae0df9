/*
 * Draws an interactive crop frame over an image and turns touch gestures into crop edits or into
 * zoom and pan of the view. The image border is drawn in image space through imageTransform, while
 * the crop frame is built from cropState in view space by buildCropRect and padded before drawing.
 * In CROP mode, onGesture picks the handle nearest the first finger. Dragging that handle goes
 * through applyEdgeDrag, which keeps it on the image, and the result is committed to cropState.
 * With no handle grabbed, the whole rectangle is scaled and moved from its start copy. Outside
 * CROP mode, two-finger gestures set zoomScale and panOffset, and anchorX/anchorY are shared
 * between the two paths. Event-bus handlers react to layout, refresh, mode and bottom-offset
 * events, and cropState must be attached and setImageRect called before cropping works.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.surface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.cv.bellafen.common.helper.AppContextHolder;
import com.cv.bellafen.common.helper.NetworkHelper;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropAdjustEdge;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropMode;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.CropState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.stateshandler.StateHandler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.surfaceabstract.AbstractSurface;

import org.greenrobot.eventbus.ThreadMode;

import bus.Subscribe;

import events.BottomOffsetEvent;
import events.ImageEvents;
import events.ModeChangedEvent;

import touch.TouchEvent;

/**
 * Handles editing on {@link CropState}
 * and {@link com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.ScaleState}
 */
public class CropRotateSurface extends AbstractSurface {

    // Settings
    private static int lineColor, maskColor, cornerColor;
    /**
     * These settings are static, so every instance shares them and each construction rewrites them
     * through initDefaults; sizes are multiplied by density where they are used.
     */
    private static float cornerStrokeWidth, borderStrokeWidth, gridStrokeWidth;
    private static float cornerLength, cornerThickness, cornerCutLength, edgeHandleLength;
    private static float snapDistance, cropRectPadding;
    /**
     * Upper bound for zoomScale in two-finger zoom; the lower bound is fixed at 1.
     */
    private static float maxZoom;

    /**
     * Set in onAttachStates; nearly every crop path reads it, so states must be attached before
     * drawing or gestures.
     */
    private CropState cropState;

    /**
     * Holds the Rect passed to setImageRect itself, not a copy; it is the limit for edge clamping,
     * and updateCrop does nothing while its width or height is zero.
     */
    private Rect imageRect;
    private RectF imageRectF;
    private Paint paint, borderPaint;

    // Touch variables
    private float anchorX, anchorY, dragScale;
    /**
     * Scratch arrays reused on every zoom event to avoid allocating per move.
     */
    private float[] centerPoint;
    private float[] targetCenter;
    /**
     * Snapshot of imageTransform taken at gesture start, so edge drags are computed in one fixed
     * frame even while scaleState changes the view during the drag.
     */
    private geometry.ImageTransform displayMatrix;
    /**
     * Crop rectangle at gesture start; whole-rect moves rebuild from it on each event rather than
     * adding up per-event changes.
     */
    private geometry.CropRect cropRectStart;
    private float[] oppositeEdgePoint;
    /**
     * Handle grabbed at gesture start; null means the whole rectangle is moved instead.
     */
    private CropAdjustEdge activeEdge;
    /**
     * View bounds with bottomOffset cut from the bottom, recomputed on each pan event.
     */
    private Rect cropBounds;
    /**
     * Pixels left for the view above the bottom inset; 0 when the inset is negative.
     */
    private int bottomOffset;

    // Zoom and pan state
    private float zoomScale;
    /**
     * Current pan in view pixels, kept within plus or minus the max pan and reset to 0 by
     * updateCrop.
     */
    private float[] panOffset; // [dx, dy]
    /**
     * zoomScale at the start of the two-finger gesture; the new zoom is startZoom times the
     * gesture's scale, so it is relative to the start rather than compounded per event.
     */
    private float startZoom;
    private geometry.CropRect zoomBaseRect;

    // Layout state
    boolean initialLayout;
    /**
     * Scratch copy in applyEdgeDrag, so the caller's rectangle changes only once the final edge
     * position is known to be finite.
     */
    private geometry.CropRect tempRect;
    /**
     * Reused for every handle and reset before each one is built.
     */
    private Path cornerPath;

    /**
     * Enabled exactly when the mode is CROP: the listed modes disable it, and any other mode also
     * ends up false in the else branch; setEnabled then re-centres the crop and clears edits on
     * change.
     */
    protected void updateEnabledState() {
        CropMode mode = scaleState.getMode();
        // enable or disable depending on mode
        if (mode == CropMode.IDLE
                || mode == CropMode.ROTATING
                || mode == CropMode.WARPING
                || mode == CropMode.SKEWING
                || mode == CropMode.FLIPPING
                || mode == CropMode.LOCKED
                || mode == CropMode.PANNING) {
            if (isEnabled()) {
                setEnabled(false);
            }
        } else {
            setEnabled(CropMode.CROP == mode);
        }
        invalidateView();
    }

    /**
     * The first pass after initialLayout is set applies the crop without animation so the frame
     * jumps into place; later passes animate.
     */
    protected void onLayoutChanged() {
        if (initialLayout) {
            initialLayout = false;
            updateCrop(isEnabled(), false);
        } else {
            updateCrop(isEnabled(), true);
        }

        invalidateView();
    }

    protected void onRefreshEvent() {
        invalidateView();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Acts only on a real change, so repeated mode events do not re-centre the crop or drop
        // the pending edit each time.
        if (isEnabled() != enabled) {
            super.setEnabled(enabled);
            updateCrop(enabled, true);
            if (!enabled) {
                // Leaving crop mode drops the uncommitted edit held in cropState.
                cropState.clearEdit();
            }
        }
    }


    /**
     * Moves the given edge onto the image boundary where the line between the two edges
     * crosses it.
     *
     * @return whether the edge point was modified.
     */
    public boolean clampEdgePair(geometry.ImageTransform imageTransform, CropAdjustEdge toClamp, CropAdjustEdge otherEdge, geometry.CropRect cropRect) {
        boolean ret = false;
        Matrix matrix = imageTransform.getMatrix();
        float[] pts = new float[4];
        // Each SIDE is tested in turn with freshly read points, so a later side can clamp again an
        // edge already moved by an earlier one, and ret is true if any side moved it.
        for (SIDE s : SIDE.values()) {
            float[] e0 = toClamp.getPos(cropRect);
            float[] e1 = otherEdge.getPos(cropRect);
            pts[0] = e0[0];
            pts[1] = e0[1];
            pts[2] = e1[0];
            pts[3] = e1[1];
            // getMatrix maps the points into the space of imageRect so the limit test compares
            // like with like, and imageTransform.mapPoints later brings the clamped point back
            // into the crop rectangle's space.
            matrix.mapPoints(pts);
            if (s.isOverLimit(pts, imageRect)) {
                s.setLimit(pts, imageRect);
                // Skip non-finite results of the matrix mapping
                if (isFiniteValue(pts[0])
                        && isFiniteValue(pts[1])) {
                    imageTransform.mapPoints(pts);
                    cropRect.moveEdge(toClamp, pts[0], pts[1]);
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Moves the active edge to the given position,
     * limited by the image boundary.
     */
    private boolean applyEdgeDrag(geometry.ImageTransform imageTransform, geometry.CropRect cropRect, float[] downPt, boolean isLocked) {
        // Work on a copy so a failed or non-finite result never reaches the caller's rectangle.
        tempRect.set(cropRect);

        boolean ret = false;
        boolean clamped;
        // With a locked aspect, the raw finger point is tested against each image side; when it
        // lies outside, the edge is placed where the line from its current spot to the opposite
        // point crosses that side, rather than under the finger.
        if (isLocked) {
            Matrix matrix = imageTransform.getMatrix();
            float[] tempPts = new float[4];
            clamped = false;
            for (SIDE side : SIDE.values()) {
                // Only the first point is refreshed from downPt for the test; the second pair is
                // ignored by this check.
                tempPts[0] = downPt[0];
                tempPts[1] = downPt[1];
                matrix.mapPoints(tempPts);
                if (side.isOverLimit(tempPts, imageRect)) {
                    // calculate the intersection of the image side and the line to the opposite edge
                    float[] pts = activeEdge.getPos(tempRect);
                    float[] opposite = tempRect.getEdgePoint(activeEdge.opposite());
                    tempPts[0] = pts[0];
                    tempPts[1] = pts[1];
                    tempPts[2] = opposite[0];
                    tempPts[3] = opposite[1];
                    matrix.mapPoints(tempPts);
                    side.setLimit(tempPts, imageRect);
                    // Skip non-finite results of the matrix mapping
                    if (isFiniteValue(tempPts[0])
                            && isFiniteValue(tempPts[1])) {
                        imageTransform.mapPoints(tempPts);
                        tempRect.moveEdge(activeEdge, tempPts[0], tempPts[1]);
                        clamped = true;
                    }
                }
            }
            // if nothing was clamped, use the position as it is
            if (!clamped) {
                tempRect.moveEdge(activeEdge, downPt[0], downPt[1]);
            }
        } else {
            // Unlocked: move first, then pull both neighbour edges and finally the active edge
            // itself back onto the image, each clamped along the line to its partner.
            tempRect.moveEdge(activeEdge, downPt[0], downPt[1]);
            // Clamp neighbor edges
            clamped = clampEdgePair(imageTransform, activeEdge.horizontalNeighborEdge(), activeEdge.horizontalNeighborEdge().verticalNeighborEdge(), tempRect);
            clamped |= clampEdgePair(imageTransform, activeEdge.verticalNeighborEdge(), activeEdge.verticalNeighborEdge().horizontalNeighborEdge(), tempRect);
            // Clamp opposite edges
            clamped |= clampEdgePair(imageTransform, activeEdge, activeEdge.opposite(), tempRect);
        }

        // Only a finite final position is copied to the caller; otherwise cropRect stays untouched
        // and false is returned even if clamping happened.
        float[] edgeCoords = activeEdge.getPos(tempRect);
        if (isFiniteValue(edgeCoords[0]) && isFiniteValue(edgeCoords[1])) {
            cropRect.moveEdge(activeEdge, edgeCoords[0], edgeCoords[1]);
            ret = clamped;
        }
        return ret;
    }

    /**
     * f == f fails only for NaN, and the abs test fails only for infinities; for example NaN and
     * positive infinity both give false, while 3f gives true.
     */
    public static boolean isFiniteValue(float f) {
        return f == f && Math.abs(f) <= Float.MAX_VALUE;
    }

    /**
     * Finds the edge near the given coordinates.
     *
     * @param rect  is the crop rectangle whose edges are checked.
     * @param point is the point where finger touches.
     * @return the closest edge to the point.
     */
    public CropAdjustEdge findNearestEdge(geometry.CropRect rect, float[] point) {
        // Start at the snap radius so only handles nearer than it can win; with density 2 that is
        // 84 px, and a point exactly 84 px away matches nothing, so null is returned.
        float closest = snapDistance * density;
        CropAdjustEdge closestEdge = null;
        CropAdjustEdge[] tempEdges;
        // A locked aspect searches only the smaller EDGES set, in line with drawSurface, which
        // draws T, B, R and L only when unlocked.
        if(cropState.isAspectLocked()) {
            tempEdges = CropAdjustEdge.EDGES;
        } else {
            tempEdges = CropAdjustEdge.EDGES_AND_SIDES;
        }
        for (CropAdjustEdge edge : tempEdges) {
            float distance = distance(point, edge.getPos(rect));
            // Strict comparison means that, on a tie, the earlier edge in array order wins.
            if (distance < closest) {
                closest = distance;
                closestEdge = edge;
            }
        }

        return closestEdge;
    }

    private float distance(float[] a, float[] b) {
        final float dx = a[0] - b[0];
        final float dy = a[1] - b[1];
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Draws four separate lines so each side uses the same stroke; the width is borderStrokeWidth
     * times density, for example 4 px at density 2.
     */
    private void drawBorder(Canvas canvas, RectF rect) {
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density * borderStrokeWidth);
        // Draw the four border lines
        canvas.drawLines(new float[]{
                // Top
                rect.left, rect.top, rect.right, rect.top,
                // Left
                rect.left, rect.top, rect.left, rect.bottom,
                // Right
                rect.right, rect.top, rect.right, rect.bottom,
                // Bottom
                rect.left, rect.bottom, rect.right, rect.bottom
        }, paint);
    }

    /**
     * Two horizontal and two vertical lines at thirds; for example, top 100 and height 300 give
     * lines at y 200 and y 300.
     */
    private void drawGrid(Canvas canvas, RectF rect) {
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density * gridStrokeWidth);
        canvas.drawLines(new float[]{
                rect.left, rect.top + rect.height() * 1f / 3f, rect.right, rect.top + rect
                .height() * 1f / 3f,
                rect.left, rect.top + rect.height() * 2f / 3f, rect.right, rect.top + rect
                        .height() * 2f / 3f,
                rect.left + rect.width() * 1f / 3f, rect.top, rect.left + rect.width() * 1f / 3f, rect
                .bottom,
                rect.left + rect.width() * 2f / 3f, rect.top, rect.left + rect.width() * 2f / 3f, rect
                        .bottom,
        }, paint);
    }

    /**
     * Four bands around the crop rectangle that do not overlap: full-width strips above and below,
     * and side strips limited to the rectangle's height, so the mask never darkens twice; it
     * covers the whole canvas, not just the view bounds.
     */
    private void drawOverlay(Canvas canvas, RectF rect) {
        paint.setColor(maskColor);
        paint.setStyle(Paint.Style.FILL);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawRect(0, 0, width, rect.top, paint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, paint);
        canvas.drawRect(rect.right, rect.top, width, rect.bottom, paint);
        canvas.drawRect(0, rect.bottom, width, height, paint);
    }

    /**
     * The shape is built around the origin and then offset to the edge position; corner constants
     * get a filled circle whose centre is half its radius away from the corner, while T, B, L and
     * R get a straight stroke.
     */
    private void drawHandle(Canvas canvas, geometry.CropRect cropRect, CropAdjustEdge edge) {
        paint.setColor(cornerColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(density * cornerStrokeWidth);
        final float length = density * HandleDimens.RADIUS;

        // Create corner segment
        cornerPath.reset();
        switch (edge) {
            case T_L:
                cornerPath.addCircle(length / 2, length / 2, length, Path.Direction.CCW);
                break;
            case T_R:
                cornerPath.addCircle(-length / 2, length / 2, length, Path.Direction.CCW);
                break;
            case B_R:
                cornerPath.addCircle(-length / 2, -length / 2, length, Path.Direction.CCW);
                break;
            case B_L:
                cornerPath.addCircle(length / 2, -length / 2, length, Path.Direction.CCW);
                break;
            case T:
                // The stroke runs from minus to plus edgeHandleLength / 1.5 times density; at
                // density 2 that is -24 to 24, a 48 px bar.
                cornerPath.moveTo(-density * edgeHandleLength / 1.5f, 0.0f);
                cornerPath.lineTo(density * edgeHandleLength / 1.5f, 0.0f);
                break;
            case B:

                cornerPath.moveTo(-density * edgeHandleLength / 1.5f, 0.0f);
                cornerPath.lineTo(density * edgeHandleLength / 1.5f, 0.0f);
                break;
            case L:
                cornerPath.moveTo(0.0f, -density * edgeHandleLength / 1.5f);
                cornerPath.lineTo(0.0f, density * edgeHandleLength / 1.5f);
                break;
            case R:
                cornerPath.moveTo(0.0f, -density * edgeHandleLength / 1.5f);
                cornerPath.lineTo(0.0f, density * edgeHandleLength / 1.5f);
                break;

            // Any edge outside these eight cases fails fast instead of drawing nothing.
            default:
                throw new RuntimeException("bad corner");
        }

        // Move corner to edge position
        float[] position = edge.getPos(cropRect);
        cornerPath.offset(position[0], position[1]);
        canvas.drawPath(cornerPath, paint);
    }

    /**
     * Computes how much of the view lies above the inset: with the view's screen top at 0 and
     * height 1000, y is 1000, so an inset of 300 gives 700 and an inset of 1200 gives 0.
     */
    private void updateBottomOffset() {
        int offset = scaleState.getBottomInset();
        if (offset < 0) {
            bottomOffset = 0;
        } else {
            int[] loc = new int[2];
            getLocationOnScreen(loc);
            int y = loc[1] + viewBounds.height();
            bottomOffset = y - Math.min(offset, y);
        }
        // The crop is only re-fitted while not zoomed in, so a user zoom above about 1.01 is kept.
        if (zoomScale < 1.01f) {
            updateCrop(isEnabled(), true);
        }
    }


    /**
     * Finds the crop region and sets it with scaling.
     */
    private void updateCrop(boolean started, boolean animated) {
        // Does nothing until both the image and the view have a size, so early layout passes
        // cannot fit against empty bounds.
        if (CropRotateSurface.this.imageRect.width() > 0
                && CropRotateSurface.this.imageRect.height() > 0
                && viewBounds.width() > 0
                && viewBounds.height() > 0) {
            // Reset zoom and pan when recalculating
            zoomScale = 1f;
            panOffset[0] = 0f;
            panOffset[1] = 0f;
            geometry.CropRect cropRect = getCropRect();
            applyCropRect(cropRect, started, animated);
            // The rectangle comes from the CropRect pool through getCropRect and goes back once
            // applied.
            cropRect.recycle();
            cropState.clearEdit();
        }
    }

    /**
     * Finds region of crop from the {@link com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.CropState}
     * and creates the rectangle.
     */
    private geometry.CropRect buildCropRect(geometry.ImageTransform imageTransform) {
        // Map image crop to view crop
        geometry.CropRect cropRect = cropState.mapToImage(geometry.CropRect.obtain(), imageTransform);

        // If crop is locked, apply inset.
        if (cropState.isAspectLocked()) {
            // The bound inset is applied only with a locked aspect, shrinking the frame on both
            // axes by the same amount.
            cropRect.insetX(cropState.getBoundInset());
            cropRect.insetY(cropState.getBoundInset());
        }

        // Apply padding.
        cropRect.setPadding(cropRectPadding * density);
        return cropRect;
    }

    @Override
    public boolean onFling(TouchEvent event) {
        // Flings are not consumed by this surface.
        return false;
    }

    /**
     * Finds original crop rectangle from {@link com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.CropState}.
     */
    protected geometry.CropRect getCropRect() {
        // Returns a pooled rectangle filled from cropState, and each caller recycles it.
        return cropState.fetch(geometry.CropRect.obtain());
    }

    @Override
    public boolean isScrollable() {
        // Gestures here edit the crop or zoom and pan it themselves, so the surface does not
        // report itself as scrollable.
        return false;
    }

    @Override
    public void drawSurface(Canvas canvas) {
        // Draw if only in CROP mode
        if (CropMode.CROP == scaleState.getMode()) {
            // Draw a border for the portion of image
            if (scaleState.isImageVisible()) {
                // The image border is drawn in image space under the concatenated transform, and
                // restore returns the canvas to view space for the crop frame.
                canvas.save();
                canvas.concat(imageTransform);
                canvas.drawRect(imageRect, borderPaint);
                canvas.restore();
            }
            // Draw the edit view on custom crop
            geometry.CropRect cropRect = buildCropRect(imageTransform);
            // Mask background
            drawOverlay(canvas, cropRect);
            // Grid shown for better visualization
            drawGrid(canvas, cropRect);
            drawBorder(canvas, cropRect);
            // Draw handles
            drawHandle(canvas, cropRect, CropAdjustEdge.T_L);
            drawHandle(canvas, cropRect, CropAdjustEdge.T_R);
            drawHandle(canvas, cropRect, CropAdjustEdge.B_R);
            drawHandle(canvas, cropRect, CropAdjustEdge.B_L);
            // Side handles are drawn only when unlocked, because findNearestEdge cannot select
            // them otherwise.
            if (!cropState.isAspectLocked()) {
                drawHandle(canvas, cropRect, CropAdjustEdge.T);
                drawHandle(canvas, cropRect, CropAdjustEdge.B);
                drawHandle(canvas, cropRect, CropAdjustEdge.R);
                drawHandle(canvas, cropRect, CropAdjustEdge.L);
            }
            // Returns the pooled rectangle from buildCropRect.
            cropRect.recycle();
        }
    }

    @Override
    protected void onAttachStates(StateHandler stateHandler) {
        super.onAttachStates(stateHandler);
        // cropState is looked up here, after the base class has attached the states.
        cropState = stateHandler.getState(CropState.class);
    }

    @Override
    protected void onDetachStates(StateHandler stateHandler) {
        super.onDetachStates(stateHandler);
    }

    protected void commitEdit(geometry.ImageTransform imageTransform, geometry.CropRect cropRect) {
        // Records a pending edit, which updateCrop and setEnabled(false) later clear.
        cropState.applyEdit(imageTransform, cropRect);
    }

    protected void setCropRect(geometry.CropRect cropRect) {
        cropState.setCropRect(cropRect);
    }

    /**
     * Applies a new crop rectangle.
     *
     * @param cropRect is the new crop rectangle.
     * @param started  denotes whether the current scale is kept instead of scale 1.
     * @param animated denotes whether the edit is to be shown animated.
     */
    private void applyCropRect(geometry.CropRect cropRect, boolean started, boolean animated) {
        // started keeps the current scaleState scale; otherwise the rectangle is applied at scale
        // 1.
        if (started) {
            final float scale = scaleState.getScale();
            scaleState.apply(cropRect, scale, animated);
        } else {
            // otherwise apply scale 1
            scaleState.apply(cropRect, 1, animated);
        }
    }

    @Override
    public void setImageRect(Rect imageRect) {
        this.imageRect = imageRect;
        this.imageRectF = new RectF(imageRect);
    }

    /**
     * Overrides on gesture.
     *
     * @param event is the gesture event.
     * @return always true.
     */
    @Override
    public boolean onGesture(TouchEvent event) {
        // start is the event returned by getPrevious; its point and delta drive handle picking and
        // edge drags.
        super.onGesture(event);
        TouchEvent start = event.getPrevious();
        if (isEnabled()) {
            // We've already ensured that scaleState.mode is CROP
            geometry.CropRect cropRect = getCropRect();
            // On release the current crop is applied again with the kept scale and animation, so
            // the view settles around the final rectangle.
            if (event.isFinished()) {
                geometry.CropRect finalRect = getCropRect();
                applyCropRect(finalRect, true, true);
                finalRect.recycle();
            } else if (event.isStart()) {
                // Freezes the transform for the whole gesture; later move events build rectangles
                // from this snapshot.
                displayMatrix.set(this.imageTransform);
                geometry.CropRect boundedRect = buildCropRect(displayMatrix);
                // Find the user's closest edge
                activeEdge = event.getPointerCount() == 1 ? findNearestEdge(boundedRect,
                        start.getPoint(0)) : null;
                // If there's no edge, hold the center
                if (activeEdge != null) {
                    float[] edgeCoords = activeEdge.getPos(boundedRect);
                    anchorX = edgeCoords[0];
                    anchorY = edgeCoords[1];
                    // Initialize working containers
                    dragScale = scaleState.getDragScale();
                    oppositeEdgePoint = boundedRect.getEdgePoint(activeEdge.opposite());
                    displayMatrix.getMatrix().mapPoints(oppositeEdgePoint);
                    // Update my starting display transformation
                    displayMatrix.set(this.imageTransform);
                    // Initialize the crop rectangle
                    cropRectStart.set(cropRect);
                } else {
                    // Anchor on the unpadded crop centre, which the whole-rect move later
                    // translates by the gesture delta.
                    anchorX = cropRect.centerX();
                    anchorY = cropRect.centerY();
                    cropRectStart.set(cropRect);
                }
                boundedRect.recycle();
            } else {
                geometry.CropRect boundedCrop = buildCropRect(displayMatrix);
                // Held an edge and no meaningful scale can be determined.
                if (activeEdge != null) {
                    // Adjust the anchored position by the gesture's location.
                    TouchEvent.Delta delta = start.getDelta();
                    // Anchor plus finger delta, for example anchor (100, 200) with delta (15, -10)
                    // gives (115, 190).
                    final float[] pos = {anchorX + delta.dx, anchorY + delta.dy};
                    delta.recycle();

                    // Determine if gesture should be limited
                    boolean used = applyEdgeDrag(displayMatrix, boundedCrop, pos, cropState.isAspectLocked());

                    // If there is a restriction in place and nothing was clamped,
                    // the drag is not applied.
                    // Otherwise, apply this change to my scaleState.
                    if (!cropState.isAspectLocked() || used) {
                        final float[] edge = activeEdge.getPos(boundedCrop);
                        // The moved edge is mapped through the snapshot matrix so applyDrag gets
                        // it in the same space as pos.
                        displayMatrix.getMatrix().mapPoints(edge);
                        scaleState.applyDrag(dragScale, edge, pos);
                    }
                    // Crop change
                    commitEdit(displayMatrix, boundedCrop);
                } else {
                    TouchEvent.Delta delta = event.getDelta();
                    // Treat the crop box as rigidly fixed.

                    // Create the new crop rectangle.
                    cropRect.set(cropRectStart);
                    // Inverse scale: a pinch to twice the size halves the rectangle, which then
                    // shows less of the image larger.
                    cropRect.scaleBy(1f / delta.scale);
                    // Moves against the finger; for example, anchor x 500 and dx 40 give 460.
                    cropRect.translate(anchorX - delta.dx, anchorY - delta.dy);
                    delta.recycle();
                    // Apply the new crop rectangle.
                    setCropRect(cropRect);
                    // Apply the new crop rectangle without animation.
                    geometry.CropRect temp = getCropRect();
                    applyCropRect(temp, true, false);
                    temp.recycle();
                }
                boundedCrop.recycle();
            }
            cropRect.recycle();
            invalidateView();
        } else {
            // Handle zoom and pan mode
            if (scaleState.getMode() == CropMode.ZOOMING
                    || scaleState.getMode() == CropMode.IDLE
                    || scaleState.getMode() == CropMode.WARPING
                    || scaleState.getMode() == CropMode.ROTATING
                    || scaleState.getMode() == CropMode.SKEWING
                    || scaleState.getMode() == CropMode.PANNING
                    || scaleState.getMode() == CropMode.ADJUSTING) {
                // Check if it's a two-finger gesture
                if (event.getPointerCount() == 2) {
                    if (event.isStart()) {
                        // Record zoom and pan start values
                        anchorX = panOffset[0];
                        anchorY = panOffset[1];
                        startZoom = zoomScale;
                    } else {
                        TouchEvent.Delta delta = event.getDelta();

                        // Handle zoom
                        float sScale = startZoom * delta.scale;

                        // Apply Max Zoom Scale ...
                        zoomScale = Math.min(Math.max(sScale, 1f), maxZoom);

                        delta.recycle();

                        // Handle pan
                        cropBounds.set(viewBounds.left, viewBounds.top, viewBounds.right, viewBounds.bottom - bottomOffset);
                        geometry.CropRect cropRect = getCropRect();
                        zoomBaseRect.set(cropRect);
                        // Correction ...
                        final float zoomCorrectionScale = Math.max(Math.min(cropBounds.width() / zoomBaseRect.width(), cropBounds.height() / zoomBaseRect.height()), 0.1f);
                        zoomBaseRect.zoomBy(zoomCorrectionScale);
                        float zoomScale_ = zoomCorrectionScale * zoomScale;

                        centerPoint[0] = cropRect.centerX();
                        centerPoint[1] = cropRect.centerY();

                        targetCenter[0] = cropBounds.centerX();
                        targetCenter[1] = cropBounds.centerY();

                        // Calculate maximum allowed pan distance
                        float maxPanX = Math.max((zoomBaseRect.width() * zoomScale - cropBounds.width()) / 2f, 0);
                        float maxPanY = Math.max((zoomBaseRect.height() * zoomScale - cropBounds.height()) / 2f, 0);

                        // Apply pan within limits
                        delta = start.getDelta();

                        // The pan starts from the stored offset, minus the finger movement, and is
                        // clamped; from 0 with dx 50 the pan becomes -50, and the target centre
                        // then shifts 50 to the right.
                        panOffset[0] = Math.max(-maxPanX, Math.min(anchorX - delta.dx, maxPanX));
                        panOffset[1] = Math.max(-maxPanY, Math.min(anchorY - delta.dy, maxPanY));
                        delta.recycle();
                        targetCenter[0] -= panOffset[0];
                        targetCenter[1] -= panOffset[1];
                        // Apply zoom
                        scaleState.applyDrag(zoomScale_, centerPoint, targetCenter);
                        cropRect.recycle();
                    }
                }
            }
        }
        // Every gesture is reported as consumed, in every mode.
        return true;
    }

    /**
     * Resets the shared static settings, with colours taken from helper calls and a colour
     * resource.
     */
    private void initDefaults() {
        lineColor = NetworkHelper.getBorderColor();
        maskColor = ContextCompat.getColor(AppContextHolder.getAppContext(), 2131099879);
        cornerColor = NetworkHelper.getHandleColor();

        cornerStrokeWidth = 4f;
        borderStrokeWidth = 2f;
        gridStrokeWidth = 1f;
        cornerLength = 18f;
        cornerThickness = 18f;
        cornerCutLength = 18f;
        edgeHandleLength = 18f;

        snapDistance = 42f;
        cropRectPadding = 62f;

        maxZoom = 10.2f;
    }

    /**
     * Scratch arrays, pooled rectangles and paints are created once here and reused for the view's
     * lifetime, so draw and gesture paths allocate little.
     */
    public CropRotateSurface(Context context) {
        super(context);
        initDefaults();

        this.centerPoint = new float[2];
        this.targetCenter = new float[2];
        this.dragScale = 1;


        this.displayMatrix = new geometry.ImageTransform();


        this.cropRectStart = geometry.CropRect.obtain();
        this.activeEdge = null;
        this.cropBounds = new Rect();
        this.bottomOffset = 0;


        this.zoomScale = 1f;
        this.panOffset = new float[]{0, 0};
        this.startZoom = 1f;
        this.zoomBaseRect = geometry.CropRect.obtain();


        this.initialLayout = true;
        this.tempRect = geometry.CropRect.obtain();


        this.cornerPath = new Path();


        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(0x66000000);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke of 1 times density for the image border drawn in drawSurface.
        this.borderPaint.setStrokeWidth(density);

    }


    /**
     * Each handler is marked main-thread, so it may touch the view and state directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(ImageEvents.LayoutChanged layoutChanged) {
        // Setting the flag first means every layout event takes the unanimated branch of
        // onLayoutChanged.
        initialLayout = true;
        onLayoutChanged();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(ImageEvents.Refresh refresh) {
        onRefreshEvent();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(ModeChangedEvent modeEvent) {
        updateEnabledState();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(BottomOffsetEvent bottomOffsetEvent) {
        // The offset is recomputed from the view's current screen position each time the event
        // arrives.
        updateBottomOffset();
    }

    @Override
    public boolean equals(Object obj) {
        // An instance compares equal only to itself.
        return this == obj;
    }
}
