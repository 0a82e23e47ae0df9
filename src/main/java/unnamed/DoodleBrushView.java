/*
 * Records finger strokes into an offscreen GL texture and draws that texture over the edited
 * image. Touches enter through handleTouch, which maps view coordinates into image-relative units
 * and appends them to the shared ProxyState. That state calls back onStrokesChanged or
 * onStrokeUpdated, and both request a redraw. drawStrokes then renders only the newly added part
 * of the strokes into strokeTexture, and renderStrokeLayer or drawStrokeTexture draws that
 * texture, with renderStrokeLayer clipping it to the crop. prepareDraw must run before any drawing
 * and setImageRect before touches or strokes are mapped, because they create the shaders, buffers
 * and mappers those calls use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.view.MotionEvent;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.BrushState;
import com.cv.bellafen.editor.helper.Native;

import java.util.concurrent.locks.ReentrantLock;

public abstract class DoodleBrushView extends LayerView implements DoodleRenderListener {
    /**
     * Scratch array of four x,y corner pairs; each texture-drawing method refills it before
     * uploading it as quad vertices.
     */
    public final float[] quadPoints;
    public GDLShapeScript shapeScript;
    public ColorPickListener colorPickListener;
    public final BrushState brushState;
    public TexturedQuadBuffer quadShader;

    public final CompatUtils compatUtils;

    public CoordinateMapper sourceMapper;
    public CoordinateMapper textureMapper;

    public StrokeRenderer strokeRenderer;
    /**
     * Stroke model taken from brushState; this view is registered as one of its listeners while it
     * is attached to a window.
     */
    public ProxyState painting = null;

    /**
     * Index of the stroke drawStrokes is working on, kept between frames together with
     * strokeOffset, which is the path length already stamped on that stroke.
     */
    public int strokeIndex;
    public final BitmapUtils settingsModel;
    public final ScreenBounds viewRect = ScreenBounds.obtain();
    public ScissorState strokeLayerA;
    public ScissorState strokeLayerB;
    public float strokeOffset = 0.0f;
    /**
     * Set when strokes were removed; the next drawStrokes then clears the texture and replays
     * every stroke from index 0.
     */
    public boolean needsRedraw = false;
    /**
     * Makes only the first loop pass in drawStrokes call clear(true, true); later passes use
     * clear(false, true).
     */
    public boolean firstPass = true;
    public GlFrameBuffer strokeTexture;
    /**
     * Static, so one value is shared by every instance; pickColorAt nulls it, waits for the pixel
     * read, then reads three components from it.
     */
    public static int[] pickedColor = null;
    public Paint cursorPaint;
    public float centerX;
    public float centerY;
    public Paint outerRingPaint;
    public Paint innerRingPaint;
    public Paint crosshairPaint;
    public float crosshairLength;

    /**
     * Static and shared by all instances: prepareDraw sets it to map unit coordinates into clip
     * space, and drawStrokes applies it to every batch of dots.
     */
    public static final Matrix flipMatrix = new Matrix();
    /**
     * The cursor rings use these three values as raw pixel radii, while initPaints passes
     * ringPadding and ringStrokeWidth through dpToPx to get stroke widths.
     */
    public final int ringRadius = 150;

    public final int ringPadding = 16;
    public final int ringStrokeWidth = 2;
    public final float[] touchPoint = new float[2];
    /**
     * Stays true after a low-memory touch-down, which makes handleTouch ignore the rest of that
     * gesture and keeps the toast from repeating.
     */
    public boolean waitToastShown = false;

    public DoodleBrushView(Context context, BrushState brushState) {
        super(context);
        this.brushState = brushState;
        settingsModel = brushState.getSettingsModel(BitmapUtils.class);
        painting = brushState.getPainting();
        quadPoints = new float[8];
        setPivotX(0);
        setPivotY(0);
        setWillNotDraw(true);
        compatUtils = new CompatUtils();
    }

    @Override
    public final boolean hasContent() {
        return false;
    }

    /**
     * Two brush layers are equal when they are of the same class and draw the same brush state
     * (the doodle brush, the highlighter and the copy-paste selection each have their own layer).
     */
    @Override
    public final boolean equals(Object other) {
        return other != null && getClass() == other.getClass() && brushState == ((DoodleBrushView) other).brushState;
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash of brushState because equals compares brushState by reference, so
        // equal layers always hash alike.
        return getClass().hashCode() * 31 + System.identityHashCode(brushState);
    }

    @Override
    public final void onStrokesChanged(ProxyState proxyState) {
        StrokeList strokes = proxyState.strokes;
        // Only the size is read under the list's lock; the lock is released before any redraw
        // work.
        strokes.lock();
        int size = strokes.size();
        strokes.unlock();
        // A list that shrank to strokeIndex or below has lost the stroke being drawn
        // incrementally. For example, with strokeIndex 3 and the size dropping to 3, the texture
        // must be rebuilt.
        if (size <= this.strokeIndex) {
            this.needsRedraw = true;
        }
        requestRedraw();
    }

    @Override
    public final void onStrokeUpdated() {
        requestRedraw();
    }

    @Override
    public final void attachStateHandler(StateHandler stateHandler) {
        super.attachStateHandler(stateHandler);
        // Kept for renderStrokeLayer, which asks it for the current crop bounds.
        cropController = (CropController) stateHandler.getState(CropController.class);
    }

    @Override
    public void prepareDraw() {
        this.strokeLayerA = new ScissorState();
        this.strokeLayerB = new ScissorState();
        this.shapeScript = new GDLShapeScript();
        // Corners of the unit square, converted in place into clip space for a 1 by 1 area, which
        // the next step uses as the target of flipMatrix.
        float[] points = {0, 0, 0, 1, 1, 0, 1, 1};
        TexturedQuadBuffer.toClipSpace(points, 1, 1);
        float[] texCoords = {
                0, 0,
                0, 1,
                1, 0,
                1, 1
        };
        // Maps unit texture coordinates onto the clip space quad.
        flipMatrix.setPolyToPoly(texCoords, 0, points, 0, 4);
        strokeRenderer = new StrokeRenderer();
        strokeRenderer.init();
        quadShader = new TexturedQuadBuffer(false);
        // The cursor centre is captured once here from the current bounds and is not updated
        // anywhere else in this class.
        centerX = bounds.centerX();
        centerY = bounds.centerY();
    }

    public final void drawBrushCursor(Canvas canvasSurface) {
        // The cursor is shown only in auto-pick-colour mode.
        if (!brushState.autoPickColor) {
            return;
        }

        // An exception here, such as a null paint because initPaints has not run, is logged and
        // the rest of the cursor is skipped.
        try {
            cursorPaint.setColor(brushState.getBrushColor());
            canvasSurface.drawCircle(centerX, centerY, ringRadius, cursorPaint);

            // The grey rings sit ringStrokeWidth squared plus ringPadding away from the coloured
            // ring: 150 + 2*2 + 16 = 170 outside and 150 - 20 = 130 inside.
            canvasSurface.drawCircle(centerX, centerY, ringRadius + ringStrokeWidth * ringStrokeWidth + ringPadding, outerRingPaint);
            canvasSurface.drawCircle(centerX, centerY, ringRadius - (ringStrokeWidth * ringStrokeWidth + ringPadding), innerRingPaint);

            canvasSurface.drawLine(centerX, centerY - crosshairLength, centerX, centerY + crosshairLength, crosshairPaint);

            canvasSurface.drawLine(centerX - crosshairLength, centerY, centerX + crosshairLength, centerY, crosshairPaint);
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Draws strokeTexture as one quad whose corners are the full image rectangle carried back
     * through the inverse crop rotation into the layer's own pixel space.
     */
    public final void drawStrokeTexture() {
        StateHandler stateHandler = this.getStateHandler();
        CropEditorItem geometry = stateHandler.getState(CropEditorItem.class);
        BitmapUtils textureSize = stateHandler.getState(BitmapUtils.class);

        Rect canvasBounds = CompatUtils.sizeToRect(textureSize);
        Rect layerBounds = CompatUtils.computeTransformedBounds(textureSize, geometry);

        ViewTransform canvasTransform = CompatUtils.buildRotationMatrix(geometry, canvasBounds);
        ViewTransform inverseTransform = new ViewTransform();
        // The inverse rotation is moved so that the layer's top-left corner becomes the origin
        // before clip-space conversion against the layer's width and height.
        canvasTransform.invert(inverseTransform);
        inverseTransform.postTranslate(-layerBounds.left, -layerBounds.top);

        ScreenBounds screenBounds = new ScreenBounds(canvasBounds);
        screenBounds.fillCorners(quadPoints);
        inverseTransform.mapPoints(quadPoints);
        TexturedQuadBuffer.toClipSpace(quadPoints, layerBounds.width(), layerBounds.height());

        quadShader.updateVertices(quadPoints, TexturedQuadBuffer.textureCoords);

        quadShader.bindAttributes(shapeScript);
        shapeScript.bindTexture(strokeTexture);
        // Four vertices as a triangle strip form the quad, in the corner order fillCorners
        // produced.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        quadShader.disableAttributes();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // addIfAbsent keeps a repeated attach from registering this view twice.
        this.painting.listeners.addIfAbsent(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ProxyState doodleState = this.painting;
        LockedUniqueList listeners = doodleState.listeners;
        ReentrantLock mutex = listeners.mutex;
        // Removal takes the list's own mutex directly, the same lock that guards its items.
        mutex.lock();
        listeners.items.remove(this);
        mutex.unlock();
    }

    public final void handleTouch(TouchInput inputEvent) {
        int touchCount = inputEvent.event.getPointerCount();
        // Gestures with two or more pointers are ignored completely, so they neither start nor
        // extend a stroke.
        if (touchCount != 1) {
            return;
        }
        boolean isTouchDown = inputEvent.isFirst;
        BrushState brushState = this.brushState;
        ProxyState brushModel = this.painting;
        if (isTouchDown) {
            long freeMemoryBytes = ScanUtils.getFreeHeapBytes();
            // Estimates 16 bytes per view pixel: a 1000 by 800 view needs 12,800,000 bytes free
            // before a stroke may start.
            int requiredMemory = this.bounds.width() * this.bounds.height() * 4 * 4;
            if (freeMemoryBytes <= requiredMemory) {
                if (!this.waitToastShown) {
                    Toast.makeText(this.getContext(), R.string.draw_please_wait, Toast.LENGTH_SHORT).show();
                    this.waitToastShown = true;
                }
                // Returns without starting a stroke; because waitToastShown stays true, later move
                // and up events of this gesture are dropped too.
                return;
            }
            // A touch-down with enough memory clears the flag and starts a new stroke with the
            // current brush.
            this.waitToastShown = false;
            brushModel.startStroke(brushState.getBrush());
        }

        if (!this.waitToastShown) {
            float[] touchCoords = this.touchPoint;
            CoordinateMapper mapper = this.sourceMapper;
            inputEvent.points(touchCoords);
            float dx = touchCoords[0];
            // View pixels become mapper units by subtracting the offset and dividing by the scale:
            // x 500 with offset 100 and scale 800 gives 0.5.
            touchCoords[0] = (float) ((dx - mapper.offsetX) / mapper.scaleX);
            float dy = touchCoords[1];
            touchCoords[1] = (float) ((dy - mapper.offsetY) / mapper.scaleY);
            try {
                brushModel.addPoint(touchCoords);
            } catch (Exception ex) {
                // When the model reports that no stroke is open, one is started and the point is
                // added again once; an exception from that retry is not caught here.
                if (DocScannerUtils2.containsIgnoreCase(ex.getMessage(), "call strtPntChnk, before")) {
                    brushModel.startStroke(brushState.getBrush());
                    brushModel.addPoint(touchCoords);
                } else {
                    ErrorLogger.log(ex);
                }
            }

            int actionMask = inputEvent.event.getAction() & MotionEvent.ACTION_MASK;
            // On finger lift the stroke is closed; a redraw follows in any case from the
            // unconditional request below.
            if (actionMask == MotionEvent.ACTION_UP && brushModel.finishStroke()) {
                requestRedraw();
            }
            requestRedraw();
        }
    }

    public final void renderStrokeLayer() {
        BitmapUtils imageSize = this.settingsModel;
        // Each side is capped at the GL maximum texture size, so a large image gets a smaller
        // stroke texture; drawStrokes and setImageRect use the same cap.
        int textureWidth = Math.min(imageSize.width, Texture.maxTextureSize());
        int textureHeight = Math.min(imageSize.height, Texture.maxTextureSize());

        // The pool may return the existing buffer or a replacement of the requested size; the
        // field must take the returned one.
        strokeTexture = getBufferPool().obtain(strokeTexture, textureWidth, textureHeight);

        ScreenBounds canvasRegion = viewRect;
        canvasRegion.fillCorners(quadPoints);

        ViewTransform cropTransform = baseTransform;
        // The image rectangle in view units goes through the crop transform, and then into clip
        // space for the whole view.
        cropTransform.mapPoints(quadPoints);
        TexturedQuadBuffer.toClipSpace(quadPoints, bounds.width(), bounds.height());
        quadShader.updateVertices(quadPoints, TexturedQuadBuffer.textureCoords);

        ScissorState nextLayer = strokeLayerB;

        ScreenBounds cropBounds = ScreenBounds.obtain();
        CropController state = cropController;
        // The crop controller fills cropBounds for the current transform; strokeLayerB then limits
        // drawing to that region.
        state.updateMatrix(cropTransform, cropBounds);

        nextLayer.clipRegion = cropBounds;
        nextLayer.viewWidth = bounds.width();
        nextLayer.viewHeight = bounds.height();
        cropBounds.recycle();

        nextLayer.applyClip();

        quadShader.bindAttributes(shapeScript);
        shapeScript.bindTexture(strokeTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        quadShader.disableAttributes();

        // After drawing, the clip that was active before, if any, is applied again.
        ScissorState restoreLayer = nextLayer.previousState;
        if (restoreLayer != null) {
            restoreLayer.applyClip();
        }
    }

    public final void initPaints() {
        this.cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setColor(this.brushState.getBrushColor());
        // The coloured ring is ringPadding dp wide, and the two grey rings are ringStrokeWidth dp
        // wide each.
        this.cursorPaint.setStrokeWidth(CommonUtils.dpToPx(ModuleAppConfig.instance, ringPadding));

        this.outerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outerRingPaint.setStyle(Paint.Style.STROKE);
        this.outerRingPaint.setColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.grey_500));
        this.outerRingPaint.setStrokeWidth(CommonUtils.dpToPx(ModuleAppConfig.instance, ringStrokeWidth));

        this.innerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.innerRingPaint.setStyle(Paint.Style.STROKE);
        this.innerRingPaint.setColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.grey_500));
        this.innerRingPaint.setStrokeWidth(CommonUtils.dpToPx(ModuleAppConfig.instance, ringStrokeWidth));

        this.crosshairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.crosshairPaint.setColor(ThemeColors.secondaryColor);
        this.crosshairPaint.setStyle(Paint.Style.FILL);
        this.crosshairPaint.setStrokeWidth(CommonUtils.dpToPx(ModuleAppConfig.instance, 3));
        // Half-length of each crosshair arm, so each arm spans 16 dp in total.
        this.crosshairLength = CommonUtils.dpToPx(ModuleAppConfig.instance, 8);
    }

    /**
     * Draws strokes incrementally. strokeIndex and strokeOffset survive between frames, so each
     * call adds only the path length recorded since the previous call. An empty list returns
     * before the texture is touched, unless a redraw is pending.
     */
    public final void drawStrokes() {
        StrokeList captureSession = painting.strokes;
        if (captureSession.size() == 0 && !needsRedraw) {
            return;
        }

        BitmapUtils bitmapSize = this.settingsModel;
        int texWidth = Math.min(bitmapSize.width, Texture.maxTextureSize());
        int texHeight = Math.min(bitmapSize.height, Texture.maxTextureSize());

        strokeTexture = getBufferPool().obtain(strokeTexture, texWidth, texHeight);

        strokeLayerA.applyClip();

        // A pending redraw restarts from stroke 0, offset 0 on a cleared texture, so every
        // remaining stroke is drawn again.
        if (needsRedraw) {
            strokeOffset = 0.0f;
            strokeIndex = 0;
            strokeTexture.clear(true, true);
            strokeTexture.endFrame();
            needsRedraw = false;
        }

        // Continues from the stroke and path offset reached in the previous frame.
        while (strokeIndex < captureSession.size()) {
            GlFrameBuffer targetBuffer = strokeTexture;
            if (firstPass) {
                targetBuffer.clear(true, true);
                firstPass = false;
            } else {
                targetBuffer.clear(false, true);
            }

            BrushStroke strokeData = (BrushStroke) captureSession.get(strokeIndex);
            CoordinateMapper toolTransform = textureMapper;
            StrokeRenderer toolProcessor = strokeRenderer;

            toolProcessor.mapper = toolTransform;
            // A different stroke object gets a fresh path, brush, measure and point cursor; the
            // same stroke keeps them, so its drawing continues where it stopped.
            if (strokeData != toolProcessor.stroke) {
                toolProcessor.stroke = strokeData;
                toolProcessor.path = new Path();
                toolProcessor.brush = new StrokeBrush(toolProcessor.stroke.settings, toolTransform);
                toolProcessor.pathMeasure = new PathMeasure();
                toolProcessor.pointIndex = 0;
            }

            float progress = strokeOffset;
            StrokeRenderer renderContext = strokeRenderer;
            // Stamp strokes draw each recorded point once as a dot, instead of sampling along a
            // path.
            if (renderContext.stroke.settings.mode == DoodleBrushModeEnum.STAMP) {
                synchronized (renderContext) {
                    StrokeBrush data = renderContext.brush;
                    data.prepare();
                    PointBuffer vertexBuffer = renderContext.points;
                    vertexBuffer.size = 0;

                    int pathIndex = renderContext.pointIndex;
                    // Points are stored as interleaved x,y floats, so a size of 10 holds 5 points
                    // with indices 0 to 4.
                    int maxIndex = (renderContext.stroke.points.size / 2) - 1;
                    boolean hasVertices = false;

                    float[] positionBuffer;
                    // pointIndex is advanced along with the loop, so points stamped in an earlier
                    // frame are not stamped again.
                    for (; pathIndex <= maxIndex; renderContext.pointIndex = pathIndex) {
                        hasVertices = true;

                        positionBuffer = new float[2];
                        renderContext.stroke.points.get(positionBuffer, pathIndex);
                        // Each point is unmapped and then mapped again through the texture mapper
                        // before flipMatrix moves it into clip space.
                        renderContext.mapper.unmapPoint(positionBuffer);
                        renderContext.mapper.mapPoint(positionBuffer);

                        renderContext.points.add(positionBuffer);
                        pathIndex++;
                    }

                    if (hasVertices) {
                        Matrix transform = flipMatrix;
                        transform.mapPoints(renderContext.points.data);
                        renderContext.pointProgram.setPoints(renderContext.points);
                        renderContext.pointProgram.use(renderContext.brush.getShader());

                        int vertexCount = renderContext.pointProgram.vertexCount;
                        int nativeStatus = Native.DEFAULT_VALUE;
                        // The vertex count counts floats, so half of it is the number of dots
                        // drawn.
                        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, vertexCount / 2);

                        renderContext.pointProgram.release();

                        PathMeasure segmentMeasure = renderContext.pathMeasure;
                        segmentMeasure.setPath(null, false);
                        renderContext.points.size = 0;
                    }
                }
                // Stamp strokes track progress by pointIndex, so no path offset is carried over.
                progress = 0.0f;
            } else {
                synchronized (renderContext) {
                    boolean eraseMode = renderContext.stroke.settings.mode == DoodleBrushModeEnum.ERASE;

                    renderContext.updatePath();
                    StrokeBrush lineData = renderContext.brush;
                    lineData.prepare();

                    float pathLength = renderContext.pathMeasure.getLength();

                    CoordinateMapper uvMapper = renderContext.mapper;
                    // Dot spacing in texture pixels is spacing times scale, but at least 1 pixel:
                    // spacing 0.01 at scale 1000 gives 10, and spacing 0.0005 is raised to 1/1000,
                    // giving 1.
                    double adjustedStep = Math.max(renderContext.stroke.settings.spacing, 1.0d / uvMapper.scale) * uvMapper.scale;

                    PointBuffer repeatData = renderContext.points;
                    repeatData.size = 0;

                    // Samples start at the saved offset. With a path length of 25 and a step of
                    // 10, dots land at 0, 10 and 20, and 30 is kept for the next frame, so new
                    // path length continues the spacing.
                    while (progress < pathLength) {
                        renderContext.pathMeasure.getPosTan(progress, renderContext.position, renderContext.tangent);
                        float[] samplePos = renderContext.position;
                        renderContext.position = samplePos;
                        CoordinateMapper mapper = renderContext.mapper;
                        // The path is in texture pixels; the dots go back to image-relative units,
                        // which flipMatrix maps to clip space.
                        mapper.unmapPoint(samplePos);
                        renderContext.points.add(samplePos);
                        progress += (float) adjustedStep;
                    }

                    if (renderContext.points.size > 0) {
                        Matrix activeTransform = flipMatrix;
                        PointBuffer dataChunk = renderContext.points;
                        activeTransform.mapPoints(dataChunk.data);

                        if (eraseMode) {
                            // Erasing multiplies the existing colour by one minus the dot's alpha,
                            // clearing texture content under the dots instead of painting over it.
                            GLES20.glBlendFunc(GLES20.GL_ZERO, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                        }

                        renderContext.pointProgram.setPoints(renderContext.points);
                        renderContext.pointProgram.use(renderContext.brush.getShader());

                        int vertexCount = renderContext.pointProgram.vertexCount;
                        int nativeStatus = Native.DEFAULT_VALUE;
                        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, vertexCount / 2);

                        renderContext.pointProgram.release();

                        if (eraseMode) {
                            // Restores the blend mode used for normal dots once the erase batch is
                            // drawn.
                            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                        }

                        PathMeasure renderMeasure = renderContext.pathMeasure;
                        renderMeasure.setPath(null, false);
                    }
                }
            }
            // The offset is saved before the checks below, so the last stroke resumes from it on
            // the next call.
            strokeOffset = progress;

            strokeTexture.endFrame();
            // On the last stroke the method returns and keeps strokeIndex and strokeOffset, so
            // points added to that stroke later are drawn from where this frame stopped.
            if (strokeIndex >= captureSession.size() - 1) {
                return;
            }
            // A finished stroke that is not the last one moves on to the next stroke, starting at
            // path offset 0.
            strokeOffset = 0;
            strokeIndex++;
        }
    }

    @Override
    public void setImageRect(Rect bounds) {
        BitmapUtils bitmapSize = this.settingsModel;
        int targetWidth = Math.min(bitmapSize.width, Texture.maxTextureSize());
        int targetHeight = Math.min(bitmapSize.height, Texture.maxTextureSize());
        // Touches are mapped through the on-screen image rectangle, while strokes are drawn
        // through a rectangle the size of the capped texture.
        this.sourceMapper = new CoordinateMapper(bounds);
        this.textureMapper = new CoordinateMapper(new Rect(0, 0, targetWidth, targetHeight));
        this.viewRect.set(bounds);
    }

    public final void pickColorAt(float xPos, float yPos, TouchInput touchInput) {
        float[] sampleCoord = new float[]{xPos, yPos};
        int canvasHeightInverted = this.bounds.height();
        // GL reads rows from the bottom, so y is flipped and clamped to 0..height: y 250 in a view
        // 1000 high becomes 750.
        int invertedY = Math.min(canvasHeightInverted, Math.max(canvasHeightInverted - ((int) sampleCoord[1]), 0));
        int canvasWidth = this.bounds.width();
        int canvasHeight = this.bounds.height();
        StateHandler stateManager = this.getStateHandler();

        pickedColor = null;
        try {
            EffectChain effectChain = stateManager.getState(EffectChain.class);
            if (effectChain.getOutputLayer() != null) {
                java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
                PixelColorReader captureTask = new PixelColorReader((int) sampleCoord[0], invertedY, canvasWidth, canvasHeight, latch);
                effectChain.getOutputLayer().runOnGlThread(captureTask);
                // Blocks the calling thread until the latch handed to the reader is counted down;
                // any failure on the way is logged.
                latch.await();
            }
        } catch (Throwable ex) {
            ErrorLogger.log(ex);
        }

        // With no output layer or a failed read, the colour falls back to black.
        if (pickedColor == null) {
            pickedColor = new int[3];
            pickedColor[0] = 0;
            pickedColor[1] = 0;
            pickedColor[2] = 0;
        }

        int colorValue = Color.rgb(pickedColor[0], pickedColor[1], pickedColor[2]);
        BrushState brushState = this.brushState;
        brushState.setBrushColor(colorValue);

        int actionMask = touchInput.event.getAction() & MotionEvent.ACTION_MASK;
        // The brush colour is updated on every event, but the listener is told only when the
        // finger lifts.
        if (actionMask == MotionEvent.ACTION_UP) {
            brushState.getBrushColor();
            ColorPickListener listener = this.colorPickListener;
            if (listener != null) {
                listener.onColorPicked();
            }
        }
    }
}
