/*
 * Draws an interactive crop frame over an image and turns touch gestures into crop or view
 * changes. While the view is enabled, canRemove lets one finger near a handle drag that edge, kept
 * inside the raw image bounds, and other gestures move or pinch-scale the whole crop; while it is
 * disabled, normal or two-finger tool gestures pan and zoom the view instead. The crop lives in
 * the shared CropEditorItem as bounds relative to the image, and is mapped into screen space
 * through the current transformation for hit tests and drawing. Event-bus handlers for layout,
 * reset, refresh and tool changes re-fit the view through CropController, switch the overlay on or
 * off and request redraws. attachStateHandler has to run before any event or touch, because those
 * paths read cropState and controller.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.surface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropAdjustEdge;
import geometry.CropRect;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CropController;
import unnamed.CropEditorItem;
import unnamed.CropModelChangedEvent;
import unnamed.EnabledChangedEvent;
import unnamed.ErrorLogger;
import unnamed.PointerSnapshot;
import unnamed.RefreshEvent;
import unnamed.RelativeCropRect;
import unnamed.ResetEditorEvent;
import unnamed.StateHandler;
import unnamed.SurfaceLayoutChangedEvent;
import unnamed.TextRenderer;
import unnamed.ToolMode;
import unnamed.TouchInput;
import unnamed.TransformableView;
import unnamed.ViewTransform;

public final class CropOverlaySurface extends TransformableView {
  /**
   * Reference point taken at touch down: the grabbed handle's screen position for edge drags, the
   * crop centre for whole-crop moves, and the pan offset in pan mode.
   */
  public float anchorX;
  public float anchorY;
  /**
   * Controller scale captured when a handle is grabbed.
   */
  public float dragStartScale;
  /**
   * View zoom used in pan mode, kept within [1, maxZoom]; resetCrop puts it back to 1.
   */
  public float scale;
  //rectangle on entering rotate / zoom mode
  public CropRect dragStartRect;
  // for zooming
  public float[] zoomSrcPoint;
  /**
   * Screen point that zoomSrcPoint is mapped onto: the centre of the visible area minus panOffset.
   */
  public float[] zoomDstPoint;
  /**
   * Pan in screen pixels (x, y), clamped on each move to half of how far the zoomed crop overflows
   * the visible area.
   */
  public float[] panOffset;
  public float startScale;
  /**
   * Handle grabbed at touch down, or null when the gesture moves the whole crop.
   */
  public CropAdjustEdge activeEdge;
  /**
   * Position of the grabbed handle's opposite, converted back into raw image coordinates at touch
   * down.
   */
  public float[] oppositeEdgePos;
  //part of image that can display (excluding menu and floating)
  public Rect viewBounds;
  /**
   * Pixels of the image area hidden below controller.maxBottom; they are cut off viewBounds when
   * panning.
   */
  public int bottomOffset;
  public CropEditorItem cropState;
  public CropController controller;
  /**
   * Scratch rect holding the crop scaled to fit the visible area, used for pan limits.
   */
  public CropRect scaleRect;
  /**
   * Reused path for handle shapes; it is reset before each handle.
   */
  public Path cornerPath;
  /**
   * Scratch copy of the screen crop; the edge is moved and clamped here before the result is
   * copied into imageCrop.
   */
  public CropRect edgeScratchRect;
  //raw image co-ordinates
  public Rect imageBounds;
  /**
   * Copy of the view transformation taken at touch down, so that a drag maps through a fixed
   * matrix while the controller changes the live one.
   */
  public ViewTransform imageMatrix;
  public Paint paint;
  public Paint outlinePaint;
  public static int handleColor;
  public static int dimColor;
  public static int frameColor;
  public static float handleStrokeWidth;
  public static float frameStrokeWidth;
  public static float gridStrokeWidth;
  public static float edgeHandleLength;
  /**
   * Minimum crop side in dp; mapCropRect multiplies it by density.
   */
  public static float minCropSize;
  /**
   * Grab radius for handles in dp.
   */
  public static float touchRadius;
  public static float maxZoom;

  /**
   * Does nothing while the raw image bounds or the view's image rect has no area. Otherwise it
   * clears zoom and pan, has the controller fit the current crop (zoomed by controller.zoomInScale
   * when useZoom is true), then posts CropModelChangedEvent.
   */
  public final void resetCrop(boolean useZoom, boolean animate) {
    if (imageBounds.width() <= 0 || imageBounds.height() <= 0) return;
    if (imageRect.width() <= 0) return;
    if (imageRect.height() <= 0) return;
    scale = 1;
    panOffset[0] = panOffset[1] = 0;
    CropRect cropRect = getCropRect();
    controller.fitToRect(cropRect, useZoom ? controller.zoomInScale : 1, animate);
    // The rect comes from the pool in getCropRect and has to be handed back.
    cropRect.recycle();
    cropState.getEventBus().post(new CropModelChangedEvent());
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMassageEvent(SurfaceLayoutChangedEvent event) {
    // A negative maxBottom is treated as no bottom limit. Example: screen y 100 and image height
    // 800 give imageBottom 900; with maxBottom 700 the visible bottom is 700, so bottomOffset is
    // 200.
    if (controller.maxBottom < 0) bottomOffset = 0;
    else {
      int[] imageContainerLoc = new int[2];
      getLocationOnScreen(imageContainerLoc);
      int imageBottom = imageContainerLoc[1] + imageRect.height();
      int visibleBottom = Math.min(controller.maxBottom, imageBottom);
      bottomOffset = imageBottom - visibleBottom;
    }

    // only re-fit while the view is not zoomed in
    if (scale < 1.01f) {
      resetCrop(isEnabled(), true);
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMassageEvent(ResetEditorEvent event) {
    //other change : reset it
    resetCrop(isEnabled(), false);
    postInvalidate();
  }

  /**
   * Checks the pair (mainEdge, side) against each image side in raw image coordinates. When the
   * pair crosses a side, that side rewrites the pair against imageBounds, and a finite result is
   * mapped back to the screen and mainEdge is moved there. Positions are read again on each pass,
   * so later sides see earlier clamps. Returns true if any side clamped.
   */
  public final boolean clampEdgeToSides(ViewTransform ivMatrix,
      CropAdjustEdge mainEdge, CropAdjustEdge side, CropRect cropRect) {
    boolean fix = false;
    Matrix matrix = ivMatrix.getInverse();
    for (SIDE aside : SIDE.values()) {
      float[] mainPos = mainEdge.getPos(cropRect);
      float[] sidePos = side.getPos(cropRect);
      float[] pos = {mainPos[0], mainPos[1], sidePos[0], sidePos[1]};
      matrix.mapPoints(pos);
      if (aside.isOverLimit(pos, imageBounds)) {
        aside.setLimit(pos, imageBounds);
        if (isFinite(pos[0]) && isFinite(pos[1])) {
          ivMatrix.mapPoints(pos);
          cropRect.moveEdge(mainEdge, pos[0], pos[1]);
          fix = true;
        }
      }
    }
    return fix;
  }

  /**
   * Fills a pooled rect with the crop in raw image coordinates; the caller must recycle it.
   */
  public CropRect getCropRect() {
    CropEditorItem state = cropState;
    CropRect cropRect = CropRect.obtain();
    state.layoutCropBounds(cropRect, state.imageBounds);
    return cropRect;
  }

  /**
   * Turns an image-space rect back into bounds relative to the image and stores them in the shared
   * state.
   */
  public void setCropRect(CropRect cropRect) {
    CropEditorItem cropState = this.cropState;
    RelativeCropRect cropBounds = cropState.cropBounds;
    cropBounds.update(cropState.imageBounds, cropRect);
    cropState.setCropBounds(cropBounds);
  }

  @Override public final boolean hasContent() {
    throw null;
  }

  @Override public final boolean canAccept(TouchInput touch) {
    return false;
  }

  /**
   * Called for every touch event of a gesture. When enabled, it handles the crop and always
   * returns true: lifting the last finger re-fits the view, the first touch picks a handle or a
   * whole-crop move, and later moves apply that choice. When disabled, it pans and zooms the view.
   */
  @Override public final boolean canRemove(TouchInput input) {
    boolean clampApplied = false;
    if (isEnabled()) {
      CropRect cropRect = getCropRect();
      // Masks out the pointer index, so ACTION_UP is recognised whichever pointer it carries.
      int actionMasked = input.event.getAction() & MotionEvent.ACTION_MASK;
      // Lifting the last finger animates the view to fit the resulting crop.
      if (actionMasked == MotionEvent.ACTION_UP) {
        // release all fingers
        CropRect maxRect = getCropRect();
        controller.fitToRect(maxRect, controller.zoomInScale, true);
        maxRect.recycle();
      } else if (input.isFirst) {
        //first finger down
        imageMatrix.set(transformation);
        CropRect imageCrop = mapCropRect(imageMatrix);
        int pointerCount = input.event.getPointerCount();
        CropAdjustEdge foundEdge = null;
        // A first touch with several fingers leaves foundEdge null, so that gesture scales and
        // moves the whole crop.
        if (pointerCount == 1) {
          float[] downPoint = input.startPoints();
          // Strict less-than keeps the nearest handle inside the radius. With touchRadius 20 and
          // density 2, a handle 10px away beats one 30px away, and one 45px away is ignored.
          float minDistance = touchRadius * density;
          // With a fixed aspect ratio only the corner handles can be grabbed.
          CropAdjustEdge[] grabbableEdges = cropState.hasAspectRatio ? CropAdjustEdge.EDGES : CropAdjustEdge.EDGES_AND_SIDES;
          //take closest inside touch range
          int count = grabbableEdges.length;
          for (int i = 0; i < count; i++) {
            CropAdjustEdge edge = grabbableEdges[i];
            float[] pos = edge.getPos(imageCrop);
            float dx = downPoint[0] - pos[0];
            float dy = downPoint[1] - pos[1];
            float distance = (float) Math.sqrt(dy * dy + dx * dx);
            if (distance < minDistance) {
              minDistance = distance;
              foundEdge = edge;
            }
          }
        }
        activeEdge = foundEdge;
        if (foundEdge != null) {
          float[] pos = foundEdge.getPos(imageCrop);
          anchorX = pos[0];
          anchorY = pos[1];
          dragStartScale = controller.currentScale;
          oppositeEdgePos = foundEdge.opposite().getPos(imageCrop);
          // Converted into image coordinates so the point does not depend on later view changes.
          imageMatrix.getInverse().mapPoints(oppositeEdgePos);
          imageMatrix.set(transformation);
          dragStartRect.set(cropRect);
        } else {
          // Whole-crop gestures anchor at the crop centre in raw image coordinates.
          anchorX = cropRect.centerX();
          anchorY = cropRect.centerY();
          dragStartRect.set(cropRect);
        }
        imageCrop.recycle();
      } else {
        CropRect imageCrop = mapCropRect(imageMatrix);
        if (activeEdge != null) {
          PointerSnapshot pointerData = input.snapshot();
          // Target is the handle's touch-down position plus the finger's displacement since touch
          // down.
          float targetX = anchorX + pointerData.dx;
          float targetY = anchorY + pointerData.dy;
          pointerData.recycle();

          boolean clampedToSide = false;
          CropRect mover = edgeScratchRect;
          mover.set(imageCrop);
          // For each image side that the target crosses in image coordinates, the dragged corner
          // is moved to the clamp worked out from it and its opposite corner. The corner goes
          // straight to the target only if no side clamped.
          if (cropState.hasAspectRatio) {
            //we only allow variance of aspect ratio. All sides have to come into the image.
            Matrix transform = imageMatrix.getInverse();
            float[] target = {targetX, targetY};
            // dragged corner followed by its opposite corner
            float[] wallCorners = new float[4];
            clampedToSide = false;
            SIDE[] allSides = SIDE.values();
            for (SIDE side : allSides) {
              wallCorners[0] = target[0];
              wallCorners[1] = target[1];
              transform.mapPoints(wallCorners);
              if (side.isOverLimit(wallCorners, imageBounds)) {
                float[] mainPos = activeEdge.getPos(mover);
                float[] oppositeEdge = activeEdge.opposite().getPos(mover);
                wallCorners[0] = mainPos[0];
                wallCorners[1] = mainPos[1];
                wallCorners[2] = oppositeEdge[0];
                wallCorners[3] = oppositeEdge[1];
                transform.mapPoints(wallCorners);
                side.setLimit(wallCorners, imageBounds);
                if (isFinite(wallCorners[0]) && isFinite(wallCorners[1])) {
                  imageMatrix.mapPoints(wallCorners);
                  mover.moveEdge(activeEdge, wallCorners[0], wallCorners[1]);
                  clampedToSide = true;
                }
              }
            }
            if (!clampedToSide) {
              mover.moveEdge(activeEdge, target[0], target[1]);
            }
          } else {
            mover.moveEdge(activeEdge, targetX, targetY);

            // Free-form: after the move, each neighbouring edge (paired with its own neighbour)
            // and then the dragged edge itself are clamped against the image sides.
            clampedToSide |= clampEdgeToSides(imageMatrix, activeEdge.horizontalNeighborEdge(), activeEdge.horizontalNeighborEdge().verticalNeighborEdge(), mover);
            clampedToSide |= clampEdgeToSides(imageMatrix, activeEdge.verticalNeighborEdge(), activeEdge.verticalNeighborEdge().horizontalNeighborEdge(), mover);
            clampedToSide |= clampEdgeToSides(imageMatrix, activeEdge, activeEdge.opposite(), mover);
          }
          float[] pos = activeEdge.getPos(mover);
          if (isFinite(pos[0]) && isFinite(pos[1])) {
            imageCrop.moveEdge(activeEdge, pos[0], pos[1]);
            // Only a finite position is applied, and only then is clampApplied set; it records whether
            // any clamp hit an image side.
            clampApplied = clampedToSide;
          }
          // In free-form mode, or after a clamp, the view is moved so the handle's image point
          // lands on the finger target.
          if (!cropState.hasAspectRatio || clampApplied) {
            float[] subjectPos = activeEdge.getPos(imageCrop);
            float[] edgeImagePos = {subjectPos[0], subjectPos[1]};
            imageMatrix.getInverse().mapPoints(edgeImagePos);
            // dragStartScale holds the controller scale taken at touch down, so the image keeps its
            // zoom while the clamped corner is moved back under the finger.
            controller.applyMatrix(dragStartScale, edgeImagePos, new float[] {targetX, targetY});
          }
          // store the screen crop back in raw image coordinates
          CropEditorItem state = cropState;
          state.cropRectF.set(imageCrop);
          // Converts the screen crop into raw image coordinates before storing it as relative
          // bounds.
          imageMatrix.getInverse().mapBounds(state.cropRectF);
          state.cropBounds.update(state.imageBounds, state.cropRectF);
          state.setCropBounds(state.cropBounds);
        } else {
          // zoom and move the whole crop
          float horizontal = 0, vertical = 0;
          PointerSnapshot snapshot = input.snapshot();
          // Starts from the rect at touch down, so the pinch scale applies to the gesture's start
          // and does not pile up across moves.
          cropRect.set(dragStartRect);
          float width = cropRect.width();
          float height = cropRect.height();
          //Ensures original size if scale is 1
          width *= (1 / snapshot.scale);
          height *= (1 / snapshot.scale);
          float centreX = cropRect.centerX();
          float centreY = cropRect.centerY();
          // Keeps the same centre. Example: width 400 with snapshot.scale 2 becomes 200, spanning
          // centre ± 100.
          float left = centreX - width / 2, right = centreX + width / 2;
          float top = centreY - height / 2, bottom = centreY + height / 2;
          cropRect.top = top;
          cropRect.left = left;
          cropRect.right = right;
          cropRect.bottom = bottom;
          cropRect.validate(null);
          cropRect.validate(null);

          // Subtracts the finger displacement from the start centre, so a drag of 50px to the
          // right moves the crop centre 50 units to the left; it then converts the centre into a
          // top-left corner.
          horizontal = anchorX - snapshot.dx;
          vertical = anchorY - snapshot.dy;
          horizontal -= cropRect.width() / 2;
          vertical -= cropRect.height() / 2;
          cropRect.offsetTo(horizontal, vertical);
          cropRect.validate(null);
          snapshot.recycle();
          setCropRect(cropRect);
          CropRect cropToScreenImage = getCropRect();
          // Re-fits the view on each move without animation.
          controller.fitToRect(cropToScreenImage, controller.zoomInScale, false);
          cropToScreenImage.recycle();
        }
        imageCrop.recycle();

      }
      cropRect.recycle();
      postInvalidate();
      return true;
    }
    // Pan and zoom apply in NORMAL mode, or in the listed drawing tools only with exactly two
    // fingers.
    ToolMode toolType = controller.toolType;
    if (toolType == ToolMode.NORMAL || ((toolType == ToolMode.BRUSH || toolType == ToolMode.MARKER_BRUSH || toolType == ToolMode.DOODLE_BRUSH || toolType == ToolMode.ERASER_BRUSH || toolType == ToolMode.COPY_PASTE || toolType == ToolMode.STICKER) && input.event.getPointerCount() == 2)) {
      if (input.isFirst) {
        //first finger down
        anchorX = panOffset[0];
        anchorY = panOffset[1];
        startScale = scale;
      } else {
        PointerSnapshot snapshot = input.snapshot();
        // Example: startScale 1.5 with a pinch of 2 gives 3, then limited to maxZoom.
        scale = startScale * snapshot.scale;
        scale = Math.min(Math.max(scale, 1), maxZoom);
        snapshot.recycle();

        // Visible area excludes the part hidden by bottomOffset.
        viewBounds.set(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom - bottomOffset);

        CropRect cropRect = getCropRect();
        scaleRect.set(cropRect);
        // Scale that fits the crop into the visible area, never below 0.1. Example: view 1000x1600
        // and crop 500x400 give min(2, 4) = 2.
        float fitImageToScreenScale = Math.max(Math.min(viewBounds.width() / scaleRect.width(), viewBounds.height() / scaleRect.height()), 0.1f);

        scaleRect.scaleBy(fitImageToScreenScale);
        float screenScale = scale * fitImageToScreenScale;
        zoomSrcPoint[0] = cropRect.centerX();
        zoomSrcPoint[1] = cropRect.centerY();

        //destination is the centre of the visible area, shifted by the pan offset
        zoomDstPoint[0] = viewBounds.centerX();
        zoomDstPoint[1] = viewBounds.centerY();
        //bounds on how far the pan can go
        float limitX = Math.max((scaleRect.width() * scale - viewBounds.width()) / 2, 0);
        float limitY = Math.max((scaleRect.height() * scale - viewBounds.height()) / 2, 0);

        snapshot = input.snapshot();

        panOffset[0] = Math.max(-limitX, Math.min(anchorX - snapshot.dx, limitX));
        panOffset[1] = Math.max(-limitY, Math.min(anchorY - snapshot.dy, limitY));
        snapshot.recycle();

        zoomDstPoint[0] -= panOffset[0];
        zoomDstPoint[1] -= panOffset[1];

        // Maps the crop centre onto the shifted destination at the combined screen scale.
        controller.applyMatrix(screenScale, zoomSrcPoint, zoomDstPoint);
        cropRect.recycle();
      }
      return true;
    }
    return true;
  }

  // returns map of crop rect to current image Matrix co-ordinates
  public final CropRect mapCropRect(ViewTransform imageMatrix) {
    CropEditorItem state = cropState;
    // The caller must recycle the returned rect.
    CropRect cropRect = CropRect.obtain();
    state.layoutCropBounds(cropRect, state.imageBounds);

    imageMatrix.mapBounds(cropRect);
    // With an aspect ratio, the screen rect is fitted to it and the ratio is stored on the rect.
    if (cropState.hasAspectRatio) {
      //force rectangular ratios if wanted
      cropRect.fitAspectRatio(cropState.getAspectRatio());
      double aspectRatio = cropState.getAspectRatio();
      cropRect.fitAspectRatio(aspectRatio);
      cropRect.aspectRatio = aspectRatio;
      cropRect.validate(null);
    }
    // Minimum size in pixels, enforced by validate.
    cropRect.minSize = minCropSize * density;
    cropRect.enforceMinSize = true;
    cropRect.validate(null);
    return cropRect;
  }

  /**
   * Draws only in TRANSFORM mode. Coordinates come from mapCropRect through the live
   * transformation.
   */
  @Override public final void drawUi(Canvas canvas) {
    Paint paint = this.paint;
    if (ToolMode.TRANSFORM != controller.toolType) return;
    // drawn on image
    if (controller.transparent) {
      canvas.save();
      canvas.concat(transformation);
      canvas.drawRect(imageBounds, outlinePaint);
      canvas.restore();
    }
    CropRect cropRect = mapCropRect(transformation);

    //dim everything outside the crop
    paint.setColor(dimColor);
    paint.setStyle(Paint.Style.FILL);
    int screenWidth = canvas.getWidth();
    int screenHeight = canvas.getHeight();
    // Four strips (above, left, right, below) cover the canvas outside the crop without
    // overlapping it.
    canvas.drawRect(0, 0, screenWidth, cropRect.top, paint);
    canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, paint);
    canvas.drawRect(cropRect.right, cropRect.top, screenWidth, cropRect.bottom, paint);
    canvas.drawRect(0, cropRect.bottom, screenWidth, screenHeight, paint);
    //draw grid and alignment lines
    paint.setColor(frameColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(gridStrokeWidth * density);
    // Two horizontal and two vertical lines split the crop into thirds.
    canvas.drawLines(new float[] {
        cropRect.left, cropRect.top + cropRect.height() * 1 / 3.f, cropRect.right,
        cropRect.top + cropRect.height() * 1 / 3.f, cropRect.left, cropRect.top + cropRect.height() * 2 / 3.f, cropRect.right,
        cropRect.top + cropRect.height() * 2 / 3.f, cropRect.left + cropRect.width() * 1 / 3.f,
        cropRect.top, cropRect.left + cropRect.width() * 1 / 3.f, cropRect.bottom,
        cropRect.left + cropRect.width() * 2 / 3.f, cropRect.top,
        cropRect.left + cropRect.width() * 2 / 3.f, cropRect.bottom
    }, paint);
    //draw crop frame
    paint.setColor(frameColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(frameStrokeWidth * density);
    // With an inset of 0 the frame lines meet exactly at the corners.
    float inset = 0;
    canvas.drawLines(new float[] {
        cropRect.left + inset, cropRect.top, cropRect.right - inset, cropRect.top, cropRect.left,
        cropRect.top + inset, cropRect.left, cropRect.bottom - inset, cropRect.right,
        cropRect.top + inset, cropRect.right, cropRect.bottom - inset,
        cropRect.left + inset, cropRect.bottom, cropRect.right - inset, cropRect.bottom
    }, paint);
    drawHandle(canvas, cropRect, CropAdjustEdge.T_L);
    drawHandle(canvas, cropRect, CropAdjustEdge.T_R);
    drawHandle(canvas, cropRect, CropAdjustEdge.B_R);
    drawHandle(canvas, cropRect, CropAdjustEdge.B_L);

    // Side handles are drawn only in free-form mode, the same handles that can be grabbed.
    if (!cropState.hasAspectRatio) {
      drawHandle(canvas, cropRect, CropAdjustEdge.T);
      drawHandle(canvas, cropRect, CropAdjustEdge.B);
      drawHandle(canvas, cropRect, CropAdjustEdge.R);
      drawHandle(canvas, cropRect, CropAdjustEdge.L);
    }
    cropRect.recycle();
  }

  /**
   * Builds the handle shape around the origin and moves it to the edge position. Corner circles
   * sit half a radius toward the inside: for T_L the centre is (+r/2, +r/2). Side handles are bars
   * 2 × edgeHandleLength × density / 1.5 long. Any other edge is logged and nothing is drawn.
   */
  public final void drawHandle(Canvas canvas, CropRect cropRect,
      CropAdjustEdge edge) {
    Paint paint = this.paint;
    paint.setColor(handleColor);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(handleStrokeWidth * density);
    float radius = TextRenderer.handleRadiusScale * density;
    Path shape = cornerPath;
    shape.reset();
    switch (edge) {
      case T_L:
        shape.addCircle(radius / 2, radius / 2, radius, Path.Direction.CCW);
        break;
      case T_R:
        shape.addCircle(-radius / 2, +radius / 2, radius, Path.Direction.CCW);
        break;
      case B_R:
        shape.addCircle(-radius / 2, -radius / 2, radius, Path.Direction.CCW);
        break;
      case B_L:
        shape.addCircle(radius / 2, -radius / 2, radius, Path.Direction.CCW);
        break;
      case T:
      case B:
        shape.moveTo(-edgeHandleLength * density / 1.5f, 0);
        shape.lineTo(+edgeHandleLength * density / 1.5f, 0);
        break;
      case L:
      case R:
        shape.moveTo(0, -edgeHandleLength * density / 1.5f);
        shape.lineTo(0, +edgeHandleLength * density / 1.5f);
        break;
      default:
        ErrorLogger.log("bad corner", null);
        return;
    }
    float[] cornerPos = edge.getPos(cropRect);
    shape.offset(cornerPos[0], cornerPos[1]);
    canvas.drawPath(shape, paint);
  }

  @Override public final void attachStateHandler(StateHandler stateHandler) {
    super.attachStateHandler(stateHandler);
    // Shared crop state and controller are fetched here; every other path depends on them.
    cropState = stateHandler.getState(CropEditorItem.class);
    controller = stateHandler.getState(CropController.class);
  }

  /**
   * Acts only on a real change. It re-fits with zoom when enabling and posts a model change when
   * disabling.
   */
  @Override public void setEnabled(boolean enabled) {
    if (isEnabled() != enabled) {
      super.setEnabled(enabled);
      resetCrop(enabled, true);
      if (!enabled) cropState.getEventBus().post(new CropModelChangedEvent());
    }
  }

  public CropOverlaySurface(Context context) {
    super(context);
  }

  @Override public void setImageRect(Rect proposedImageRect) {
    // Raw image bounds used for clamping and outlining.
    imageBounds = proposedImageRect;
    new RectF(imageBounds);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onMassageEvent(RefreshEvent event) {
    postInvalidate();
  }

  /**
   * v == v is false only for NaN, and abs above MAX_VALUE catches the infinities.
   */
  public static boolean isFinite(float v) {
    return (v == v && Math.abs(v) <= Float.MAX_VALUE);
  }

  /**
   * Another instance of this exact class is equal only when it is the same object.
   */
  @Override public final boolean equals(Object o) {
    if (o != null) {
      Class<?> classA = o.getClass();
      if (CropOverlaySurface.class == classA) return this == o;
    }
    return false;
  }

  /**
   * The listed tools force the overlay off; any other tool enables it only in TRANSFORM mode.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onMassageEvent(EnabledChangedEvent event) {
    ToolMode toolType = controller.toolType;
    if (toolType == ToolMode.BRUSH || toolType == ToolMode.DOODLE_BRUSH || toolType == ToolMode.MARKER_BRUSH || toolType == ToolMode.ERASER_BRUSH || toolType == ToolMode.FOCUS || toolType == ToolMode.FRAME || toolType == ToolMode.COPY_PASTE) {
      // these tools keep the crop overlay switched off
      if (isEnabled()) setEnabled(false);
    } else setEnabled(ToolMode.TRANSFORM == toolType);
    postInvalidate();
  }
}
