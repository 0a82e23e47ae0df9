/*
 * Draws one sticker image as a textured OpenGL quad and, while the model is being edited, draws
 * its outline and corner handles on a Canvas and turns single-pointer gestures into moves, scaling
 * and rotation. The model supplies the image source and styling; stickerState holds the sticker's
 * centre, size and angle and is rebuilt by setImageRect. prepareDraw creates the texture, shader
 * and vertex buffer that drawTo needs; drawTo decodes the bitmap once per reload request, then
 * maps the fitted sticker rectangle through the sticker matrix into view space or, in export mode,
 * into the pixels of the cropped image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropAdjustEdge;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.ImgInputSrc;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import org.greenrobot.eventbus.Subscribe;

public final class StickerRenderer extends LayerView {

    /**
     * Supplies the image source, blend mode, opacity, tint, darkening, flip, rotation and editing
     * flag, and receives the aspect ratio drawTo measures.
     */
    public final StickerLayer model;
    /**
     * Centre, size and angle read by drawing and touch code; it is null until setImageRect runs,
     * and buildStickerMatrix dereferences it, so bounds must be set before the first draw or
     * touch.
     */
    public StickerPlacement stickerState;

    // Rendering state
    public InputTexture texture;
    public TexturedQuadBuffer renderer;
    public GDLShapeScript shapeScript;
    /**
     * Starts true so the first drawTo with a non-empty imageRect decodes the image; drawTo clears
     * it even after a failure, and requestReload sets it again.
     */
    public boolean needsReload = true;

    public final float[] vertexPositions = new float[8];
    public final float[] unitSquare = {0, 0, 0, 1, 1, 0, 1, 1};
    public final DisplayMetrics displayMetrics;

    // Sticker transform matrices (reused to avoid allocation)
    public final ViewTransform stickerMatrix = new ViewTransform();
    /**
     * Sticker matrix followed by the view transform; drawTo and drawUi both write it, and they do
     * so only inside synchronized (this).
     */
    public final ViewTransform drawMatrix = new ViewTransform();

    // Draw state
    public final float alpha = 1f;

    public static int outlineColor = Color.argb(153, 255, 255, 255);
    public static int edgeColor = Color.WHITE;
    public static float edgeStrokeWidth = 2.0f;
    public static float outlineStrokeWidth = 2.0f;

    public static float cornerLengthX = 14.0f;
    public static float cornerLengthY = 14.0f;
    public static float insetX = 16.0f;
    public static float insetY = 16.0f;

    public Rect imageRect = new Rect();
    /**
     * Size of the last uploaded bitmap; computeFitRect fits it into the sticker's size, and it
     * stays empty until drawTo loads an image.
     */
    public final Rect bitmapBounds = new Rect();

    // Loading state
    public boolean loading = false;

    // Edge interaction
    public boolean edgeHovered = false;
    public final Paint paint = new Paint();

    public final Path edgePath = new Path();

    public boolean layoutDone = false;

    public final CompatUtils geometryHelper;


    public StickerRenderer(Context context, StickerLayer model) {
        super(context);
        //Initiate style for sticker
        cornerLengthX = cornerLengthY = 18.0f;
        insetX = insetY = 18.0f;
        outlineStrokeWidth = 3.0f;
        // Both the outline and the corner handles take the theme's secondary colour in place of
        // the static defaults.
        outlineColor = edgeColor = ThemeColors.secondaryColor;
        edgeStrokeWidth = 5.0f;

        GlContextManager.allocateId("StickerRenderer" + System.identityHashCode(this));

        this.model = model;
        setWillDrawUi(true);

        displayMetrics = getResources().getDisplayMetrics();

        paint.setAlpha(255);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        // Posted to the view's message queue so it runs after construction; it changes nothing
        // while imageRect still has zero width.
        post(() -> updateStickerPosition());
        scheduleUpdate();
        geometryHelper = new CompatUtils();
    }

    // -------------------------------------------------------------------------
    // Sticker matrix computation
    // -------------------------------------------------------------------------

    public Matrix getStickerMatrix() {
        return buildStickerMatrix(stickerState);
    }

    /**
     * Builds the transform that takes origin-centred sticker coordinates to the image: move to the
     * centre, mirror horizontally about it if flipped, then rotate about it. With centre (200,
     * 100) and rotation 90, the corner (10, 0) goes to (210, 100) and then to (200, 110); flipped,
     * it would reach (190, 100) before rotating. The result is the shared stickerMatrix, so
     * callers copy it before changing it.
     */
    public final ViewTransform buildStickerMatrix(StickerPlacement state) {
        synchronized (this) {
            // Move to the sticker position, mirror if flipped, then rotate about that point.
            stickerMatrix.reset();
            stickerMatrix.postTranslate(state.centerX(), state.centerY());
            if(((StickerLayer) state.sticker).flipped) {
                stickerMatrix.postScale(-1.0f, 1.0f, state.centerX(), state.centerY());
            }
            stickerMatrix.postRotate(((StickerLayer) state.sticker).rotation, state.centerX(), state.centerY());
            return stickerMatrix;
        }
    }

    // -------------------------------------------------------------------------
    // Layer lifecycle
    // -------------------------------------------------------------------------

    @Override
    public final boolean hasContent() {
        return false;
    }

    @Override
    public final void prepareDraw() {
        // Creates the GL objects drawTo uses, so it must run before drawTo on the thread that owns
        // the GL context: a linear-filtered, edge-clamped texture, the shader script and the
        // vertex buffer.
        this.texture = new InputTexture();
        this.texture.setParameters(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
        this.shapeScript = new GDLShapeScript();
        renderer = new TexturedQuadBuffer(false);
    }

    @Override
    public void setImageRect(Rect bounds) {
        this.imageRect = bounds;
        stickerState = new StickerPlacement(this.model, bounds);
    }

    @Override
    public final void drawTo(Texture buff) {
        DocScannerUtils2.applyBlendMode(this.model.blendMode);

        // Decodes at most once per reload request and only once imageRect is non-empty; the
        // loading flag keeps a nested call from starting a second decode.
        if (needsReload && !loading && imageRect.width() > 0 && imageRect.height() > 0) {
            // Source dimensions without loading the full bitmap
            ImgInputSrc src = ((StickerModel) model.stickerConfig).imageSource;
            if (src.sourceInfo == null) {
                src.sourceInfo = src.getDecoder().getCachedInfo();
            }
            int srcW = src.sourceInfo.width;
            int srcH = src.sourceInfo.height;
            try {
                loading = true;

                Bitmap bitmap;
                ImgInputSrc source = ((StickerModel) model.stickerConfig).imageSource;
                // Resource images are requested at 1000 by 1000; other sources at their own size
                // capped at 1000 per side, so a 4000 by 800 source is requested as 1000 by 800.
                if(source.isResource()) {
                    bitmap = source.loadBitmap(1000, 1000);
                } else {
                    bitmap = source.loadBitmap(Math.min(srcW, 1000), Math.min(srcH, 1000));
                }

                int w = bitmap.getWidth(), h = bitmap.getHeight();
                bitmapBounds.set(0, 0, w, h);
                // The ratio is computed in floating point: 300x200 gives 1.5.
                float ratio = (float) w / h;
                model.aspectRatio = ratio;
                super.scheduleUpdate();
                // applyAlphaAndFilter recycles the decoded bitmap and returns a new one, so bitmap
                // must be reassigned here.
                bitmap = applyAlphaAndFilter(bitmap);
                if (model.darken != 0) {
                    bitmap = BitmapEffects.darken(bitmap, model.darken);
                }
                texture.setBitmap(bitmap);
                bitmap.recycle();
                updateStickerPosition();
                super.scheduleUpdate();
            } catch (Throwable e) {
                // Any failure, decode errors included, uploads a gray broken-image icon instead so
                // the layer still draws; since finally clears needsReload, no new attempt is made
                // until requestReload.
                ErrorLogger.log(e);
                Bitmap bitmap = DocScannerUtils2.createIconBitmap(CommunityMaterial.Icon2.cmd_image_broken_variant, 100, 20, Color.GRAY);
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                bitmapBounds.set(0, 0, w, h);
                float ratio = w / h;
                model.aspectRatio = ratio;
                super.scheduleUpdate();
                texture.setBitmap(bitmap);
                bitmap.recycle();
                updateStickerPosition();
                super.scheduleUpdate();
            } finally {
                loading = false;
                needsReload = false;
            }
        }

        if (exportMode) {
            // Render the sticker into the pixel space of the final cropped image.
            StateHandler sh = this.getStateHandler();
            CropEditorItem cropState = sh.getState(CropEditorItem.class);
            BitmapUtils bitmapState = sh.getState(BitmapUtils.class);

            Rect inputBounds = this.geometryHelper.sizeToRect(bitmapState);

            Rect warpedBounds = this.geometryHelper.computeTransformedBounds(bitmapState, cropState);

            // Maps an origin-centred image-space point into warped-image pixel coords (top-left origin).
            ViewTransform rotMatrix = this.geometryHelper.buildRotationMatrix(cropState, inputBounds);
            Matrix rotInverse = new Matrix();
            rotMatrix.getInverse().invert(rotInverse);
            // Subtracting the warped bounds' top-left makes that corner the origin: with left -50
            // and top -20, a point at (-50, -20) lands on (0, 0).
            rotInverse.postTranslate(-warpedBounds.left, -warpedBounds.top);

            StickerPlacement headCropDialog = new StickerPlacement(this.model, inputBounds);

            Matrix stickerMtx = new ViewTransform(buildStickerMatrix(headCropDialog));
            stickerMtx.postConcat(rotInverse);

            computeFitRect(headCropDialog).fillCorners(this.vertexPositions);
            stickerMtx.mapPoints(this.vertexPositions);

            // Warped-image pixel space to clip space
            TexturedQuadBuffer.toClipSpace(this.vertexPositions, warpedBounds.width(), warpedBounds.height());
            this.renderer.updateVertices(this.vertexPositions, this.unitSquare);

            this.shapeScript.use();//Start to render
            this.renderer.bindAttributes(this.shapeScript);
            this.shapeScript.bindTexture(this.texture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            this.renderer.disableAttributes();
        } else {
            // Locked because buildStickerMatrix and drawMatrix are shared with drawUi, which
            // changes them under the same lock.
            synchronized (this) {
                ViewTransform affectedMtx = this.buildStickerMatrix(stickerState);

                drawMatrix.set(affectedMtx);
                drawMatrix.postConcat(baseTransform);
                ScreenBounds destRect = getStickerDestinationRect();

                destRect.fillCorners(vertexPositions);
                drawMatrix.mapPoints(vertexPositions);
            }
            TexturedQuadBuffer.toClipSpace(vertexPositions, bounds.width(), bounds.height());
            this.renderer.updateVertices(vertexPositions, unitSquare);

            this.shapeScript.use();//Start to render
            this.renderer.bindAttributes(this.shapeScript);
            this.shapeScript.bindTexture(this.texture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            this.renderer.disableAttributes();
        }

        // Reset blend function
        ImageBlendModesEnum blendModesEnum = model.blendMode;
        // Standard alpha blending is restored after every mode except NONE, and also when no mode
        // is set.
        if (blendModesEnum == null || blendModesEnum != ImageBlendModesEnum.NONE) {
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
    }

    @Override
    public final void finalize() throws Throwable {
        if (this.texture != null) {
            this.texture.release();
        }
        GlContextManager.releaseId("StickerRenderer" + System.identityHashCode(this));
        super.finalize();
    }

    // -------------------------------------------------------------------------
    // Input handling
    // -------------------------------------------------------------------------

    @Override
    public final boolean canAccept(TouchInput input) {
        // Hit test: the fitted rectangle, widened by 10 dp turned into image units through the
        // inverse view transform, is checked against the touch point mapped back through the
        // inverse sticker matrix into the sticker's origin-centred frame. On a density of 2 the
        // margin is 20 screen pixels before that mapping.
        ScreenBounds rect = getStickerDestinationRect();
        rect.expand(currentTransform.getInverse().mapRadius(10 * displayMetrics.density));

        Matrix mtx = new Matrix();
        getStickerMatrix().invert(mtx);

        float[] p = input.points();
        mtx.mapPoints(p);
        boolean ret = rect.contains(p[0], p[1]);
        rect.recycle();
        return ret;
    }

    /**
     * Handles a drag only while the model is being edited and never for exactly two pointers;
     * otherwise it returns false. It records the starting placement on the first event, then
     * updates stickerState from the gesture on each later one, and returns true.
     */
    @Override
    public final boolean canRemove(TouchInput input) {
        boolean enabled = model.editing;
        if (!enabled || input.event.getPointerCount() == 2) {
            return false;
        }

        StickerPlacement state = stickerState;

        // Starting centre, angle and size are kept in fields so later events add the gesture's
        // change to them rather than to the previous frame's values.
        if (input.isFirst) {
            translateX = state.centerX();
            translateY = state.centerY();
            rotation = ((StickerLayer) state.sticker).rotation;
            scale = state.getScale();

            CropAdjustEdge edge = null;

            if (alpha > 0.2) {
                float[] p = input.startPoints();
                float radius = 20 * uiScale;

                ScreenBounds rect = getStickerDestinationRect();
                rect.expand(currentTransform.getInverse().mapRadius(10 * displayMetrics.density));
                ViewTransform matrix = new ViewTransform();
                matrix.set(getStickerMatrix());
                matrix.postConcat(this.currentTransform);

                matrix.getInverse().mapPoints(p);
                radius = matrix.getInverse().mapRadius(radius);

                // Pick the corner nearest to the touch point within the radius
                for (CropAdjustEdge e : CropAdjustEdge.EDGES) {
                    float[] pt = e.getPos(rect);
                    float d = (float) Math.sqrt((p[1] - pt[1]) * (p[1] - pt[1]) + (p[0] - pt[0]) * (p[0] - pt[0]));
                    if (d < radius) {
                        radius = d;
                        edge = e;
                    }
                }
                rect.recycle();
            }

            edgeHovered = edge != null;
            if (edgeHovered) {
                input.setReference(translateX, translateY);
            }
        } else {
            if (edgeHovered) {
                input.setReference(translateX, translateY);
            }

            PointerSnapshot pInfo = input.snapshot();

            // Each new value combines the start value with the gesture: a start x of 100 with dx
            // 30 gives 130, and a size of 200 with gesture scale 1.5 gives 300.
            float translateX = pInfo.dx + this.translateX;
            float translateY = pInfo.dy + this.translateY;
            float scale = this.scale * pInfo.scale;
            float rot = pInfo.rotation + rotation;
            pInfo.recycle();

            // Keep the sticker centre inside the view bounds
            Rect bounds = this.bounds;
            // When the centre would leave bounds it is pinned to the edge, and the stored start is
            // moved by the overshoot so reversing direction moves the sticker at once. With left
            // 0, start x 40 and dx -60, x is pinned to 0 and the start becomes 60; a later dx of
            // -50 then gives 10.
            if (bounds.left > translateX) {
                this.translateX = bounds.left - translateX + this.translateX;
                translateX = bounds.left;
            }
            if (bounds.right < translateX) {
                this.translateX = bounds.right - translateX + this.translateX;
                translateX = bounds.right;
            }

            if (bounds.top > translateY) {
                this.translateY = bounds.top - translateY + this.translateY;
                translateY = bounds.top;
            }

            if (bounds.bottom < translateY) {
                this.translateY = bounds.bottom - translateY + this.translateY;
                translateY = bounds.bottom;
            }

            //set the latest value from the transformation
            state.update(translateX, translateY, rot, scale);
        }

        super.scheduleUpdate();

        return true;
    }

    // -------------------------------------------------------------------------
    // Input state tracking during drag
    // -------------------------------------------------------------------------

    public float translateX;
    public float translateY;
    public float scale;
    public float rotation;

    private ScreenBounds getStickerDestinationRect() {
        return computeFitRect(stickerState);
    }

    /**
     * Fits the sticker bitmap bounds into the sticker's size, centred at the origin.
     */
    public final ScreenBounds computeFitRect(StickerPlacement state) {
        // Both target sides are the placement's scale, so the box is square and the bitmap keeps
        // its aspect ratio inside it. A 300 by 200 bitmap at scale 100 gives scaleW 1/3 and scaleH
        // 1/2, so width becomes 100 and height 66.67, placed at top 16.67 and then centred to
        // (-50, -33.33, 50, 33.33). With a positive scale and an empty bitmapBounds both ratios
        // are infinite, fitting is skipped and the result collapses to (0, 0, 0, 0).
        double imgW = bitmapBounds.width();
        double imgH = bitmapBounds.height();
        double cropW = state.getScale();
        double cropH = state.getScale();
        ScreenBounds baseRect = ScreenBounds.obtain();
        double scaleW = cropW / imgW;
        double scaleH = cropH / imgH;
        if (scaleW != Double.POSITIVE_INFINITY || scaleH != Double.POSITIVE_INFINITY) {
            if (scaleW <= scaleH) {
                imgH = imgH * cropW / imgW; imgW = cropW;
            } else {
                imgW = imgW * cropH / imgH; imgH = cropH;
            }
        }
        double baseLeft;
        double baseTop;
        if (imgW != cropW) {
            baseLeft = (cropW - imgW) / 2.0;
            baseTop  = imgH != cropH ? (cropH - imgH) / 2.0 : 0.0;
        } else {
            baseLeft = 0.0;
            baseTop  = (cropH - imgH) / 2.0;
        }
        baseRect.set((float)(baseLeft), (float)(baseTop), (float)(baseLeft + imgW), (float)(baseTop + imgH));
        baseRect.offset(-baseRect.centerX(), -baseRect.centerY());
        return baseRect;
    }

    /**
     * Draws the selection frame only while the model is being edited: four edge lines and four
     * corner handles around the fitted rectangle, widened by the same 10 dp margin as the hit
     * test.
     */
    @Override
    public final void drawUi(Canvas canvas) {
        if (!model.editing || alpha <= 0f) return;

        ScreenBounds destRect = getStickerDestinationRect();
        destRect.expand(currentTransform.getInverse().mapRadius(10 * displayMetrics.density));
        float edgeTouchRadius = 14.0f * uiScale * 2.1f / currentTransform.mapRadius(1.0f);

        synchronized (this) {
            ViewTransform matrix = buildStickerMatrix(stickerState);
            drawMatrix.set(matrix);
            drawMatrix.postConcat(this.currentTransform);

            paint.setColor(outlineColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outlineStrokeWidth * uiScale);

            // mapRadius(1) is how many screen pixels one sticker unit covers, so dividing
            // screen-pixel insets by it keeps gaps and handles the same size on screen at any
            // zoom: at 2 pixels per unit, an inset of 18 with uiScale 1 becomes 9 units.
            float strokeWidthPxAtBaseScale = drawMatrix.mapRadius(1.0f);
            float outlineInsetX = (insetX * uiScale) / strokeWidthPxAtBaseScale;
            float outlineInsetY = (insetY * uiScale) / strokeWidthPxAtBaseScale;

            float left = destRect.left;
            float right = destRect.right;
            float top = destRect.top;
            float bottom = destRect.bottom;

            // Four segments as point pairs: top, left, right and bottom edges, each stopped short
            // of both corners by the inset so the corner handles stand alone.
            float[] coords = {
                    left + outlineInsetX, top,
                    right - outlineInsetX, top,
                    left, top + outlineInsetY,
                    left, bottom - outlineInsetY,
                    right, top + outlineInsetY,
                    right, bottom - outlineInsetY,
                    left + outlineInsetX, bottom,
                    right - outlineInsetX, bottom
            };
            drawMatrix.mapPoints(coords);
            int overlayAlpha = Math.round(alpha * Color.alpha(0x99FFFFFF));
            paint.setAlpha(overlayAlpha);
            canvas.drawLines(coords, paint);

            // Corner handles
            this.drawEdgeCorner(canvas, destRect, drawMatrix, CropAdjustEdge.T_L);
            this.drawEdgeCorner(canvas, destRect, drawMatrix, CropAdjustEdge.T_R);
            this.drawEdgeCorner(canvas, destRect, drawMatrix, CropAdjustEdge.B_R);
            this.drawEdgeCorner(canvas, destRect, drawMatrix, CropAdjustEdge.B_L);
        }


        destRect.recycle();
    }

    // -------------------------------------------------------------------------
    // Edge handles
    // -------------------------------------------------------------------------

    public final void drawEdgeCorner(Canvas canvas, ScreenBounds rect, ViewTransform matrix, CropAdjustEdge edge) {
        // Draws one L-shaped handle: two arms of cornerLength screen pixels, converted into
        // sticker units, meet at the origin and point into the rectangle, down and right for T_L
        // and up and left for B_R; the path is then moved to the corner and mapped to the screen.
        paint.setColor(edgeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(edgeStrokeWidth * uiScale);

        float strokeWidthPxAtBaseScale = matrix.mapRadius(1.0f);
        edgePath.reset();
        switch (edge) {
            case T_L:
                edgePath.moveTo(0, (cornerLengthY * uiScale) / strokeWidthPxAtBaseScale);
                edgePath.lineTo(0, 0);
                edgePath.lineTo((cornerLengthX * uiScale) / strokeWidthPxAtBaseScale, 0);
                break;
            case T_R:
                edgePath.moveTo(0, (cornerLengthY * uiScale) / strokeWidthPxAtBaseScale);
                edgePath.lineTo(0, 0);
                edgePath.lineTo((-cornerLengthX * uiScale) / strokeWidthPxAtBaseScale, 0);
                break;
            case B_R:
                edgePath.moveTo(0, (-cornerLengthY * uiScale) / strokeWidthPxAtBaseScale);
                edgePath.lineTo(0, 0);
                edgePath.lineTo((-cornerLengthX * uiScale) / strokeWidthPxAtBaseScale, 0);
                break;
            case B_L:
                edgePath.moveTo(0, (-cornerLengthY * uiScale) / strokeWidthPxAtBaseScale);
                edgePath.lineTo(0, 0);
                edgePath.lineTo((cornerLengthX * uiScale) / strokeWidthPxAtBaseScale, 0);
                break;
            default:
                AppLog.log("EDGE unknown");
                return;
        }
        float[] pos = edge.getPos(rect);
        edgePath.offset(pos[0], pos[1]);

        edgePath.transform(matrix);

        int overlayAlpha = Math.round(alpha * Color.alpha(Color.WHITE));
        paint.setAlpha(overlayAlpha);
        canvas.drawPath(edgePath, paint);
    }

    @Override
    public final boolean isEnabled() {
        View parent = (View) getParent();
        return parent != null && parent.isEnabled() && super.isEnabled();
    }

    public final void requestReload() {
        needsReload = true;
        super.scheduleUpdate();
    }

    public final void updateStickerPosition() {
        StickerLayer m = this.model;
        ViewTransform cm = this.currentTransform;
        // One-time initial placement, run when imageRect first has a width. An unpositioned
        // sticker is centred on the visible part of the view, given a size of half that area's
        // shorter side in image units and the negated view rotation; a visible area of 800 by 600
        // units gives size 300, and a view rotation of 30 gives angle -30.
        if (imageRect.width() != 0 && !layoutDone) {
            layoutDone = true;
            if (!m.positioned) {
                StickerPlacement state = stickerState;
                ScreenBounds stickerRect = ScreenBounds.obtain();
                stickerRect.set(this.bounds);

                cm.getInverse().mapBounds(stickerRect);

                float[] pt = new float[]{this.bounds.centerX(), this.bounds.centerY()};
                cm.getInverse().mapPoints(pt);

                float angle = 0;
                synchronized (cm) {
                    angle = cm.getRotation(true);
                }
                float ne = Math.min(stickerRect.width(), stickerRect.height()) * 0.5f;
                state.update(pt[0], pt[1], -angle, ne);
                stickerRect.recycle();

                CropEditorItem cropItem = this.getStateHandler().getState(CropEditorItem.class);
                if (cropItem.flipped) {
                    m.applyCropState();
                }
            }
            super.scheduleUpdate();
        }
    }

    /**
     * With sticky = true, EventBus also delivers the most recent sticky MessageEvent on
     * registration; each event only schedules a redraw.
     */
    @Subscribe(sticky = true)
    public void onMassageEvent(MessageEvent massageEvent) {
        super.scheduleUpdate();
    }

    /**
     * Applies the model's alpha and tint color to a copy of the bitmap and recycles the original.
     */
    public final Bitmap applyAlphaAndFilter(Bitmap bitmap) {
        // The tint uses SRC_IN, so the colour replaces every pixel's colour while the bitmap's
        // alpha shape stays; a colour of 0 means no tint. opacity acts as paint alpha, so 128
        // gives roughly half transparency. The input must not be used after this call, since it is
        // recycled.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setAlpha(model.opacity);

        if (model.color != 0) {
            paint.setColorFilter(new PorterDuffColorFilter(model.color, PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        bitmap.recycle();
        return result;
    }
}
