/*
 * Renders one text sticker as an editor layer. setImageRect builds a TextWrapper layout at a fixed
 * paint size and a StickerPlacement, and layout units become image units through the placement
 * scale divided by 1000. refreshText re-lays the text and converts between the wrap width and the
 * sticker's cornerRadius ratio, and updateTextCache hands a snapshot of the layout to a queued
 * cache task. drawUi paints the selection frame and handles on a Canvas, canAccept and canRemove
 * turn touches into moves, rotations, scaling or width changes, and drawTo draws the text texture
 * as a GL quad on screen or into the export. setImageRect must run before these, and prepareDraw
 * before drawTo, since they create the objects the others dereference.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.activity.BaseEditorActivity;
import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropAdjustEdge;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;
import com.cv.bellafen.editor.helper.Native;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import org.greenrobot.eventbus.Subscribe;

/**
 * Layer for a single TextSticker; the model passed in is shared, is changed directly by gestures
 * and layout, and has its config read as a TextDrawModel on each refresh.
 */
@SuppressWarnings("FieldCanBeLocal")
public final class TextRenderer extends LayerView {
    /**
     * Frame stroke width in dp; drawUi multiplies it by density.
     */
    public static final float outlineStrokeScale = 3.0F;
    /**
     * Handle circle radius in dp; drawEdgeHandle divides the pixel value by the matrix scale so
     * circles keep their screen size, and side bars use 1.2 times it as half-length.
     */
    public static final float handleRadiusScale = 6.0F;
    /**
     * Gap in dp that shortens the top and bottom frame lines at both ends so they stop short of
     * the corner handles.
     */
    public static final float cornerInsetScale = 6.0F;
    /**
     * Gap in dp that shortens the left and right frame lines at both ends.
     */
    public static final float edgeInsetScale = 6.0F;

    /**
     * Handle stroke width in dp; the L and R bars use 1.5 times it.
     */
    public static final float edgeStrokeScale = 4.0F;
    /**
     * edgeColor paints the frame lines and controlColor the handles.
     */
    public static final int controlColor, edgeColor;

    public Paint handlePaint;
    /**
     * Fixed overlay opacity: drawUi scales the frame alpha by it and draws only while it is above
     * 0, and canRemove looks for handles only while it exceeds 0.2.
     */
    public final float alpha = 1.0F;
    public final float baseScale = 1.0F;
    /**
     * Queued in updateTextCache under handlerId to render the pending text snapshot.
     */
    public final LoadPictureCacheTask cacheTask;
    /**
     * Scratch path reused by every drawEdgeHandle call, which resets it first.
     */
    public final Path edgePath;
    /**
     * Texture coordinates covering the whole texture, one corner pair per vertex, paired with
     * cornerPoints for the export quad.
     */
    public final float[] unitQuad;
    public final DelayedRunnable layoutTask;
    /**
     * Posted to the main handler after prepareDraw and when a gesture ends.
     */
    public final DelayedRunnable invalidateTask;
    /**
     * Id allocated from a key built on this object's identity hash; finalize releases the same key
     * and updateTextCache queues work under the id.
     */
    public final int handlerId;
    public GDLShapeScript shapeScript;
    /**
     * handleMatrix holds the sticker matrix followed by a view transform and is reused as scratch
     * in drawUi and drawTo; stickerMatrix is rebuilt on every getStickerMatrix call, so its
     * contents last only until the next call.
     */
    public final ViewTransform handleMatrix, stickerMatrix;
    /**
     * Sticker center at gesture start; the move branch adds pointer deltas to it and the clamping
     * in canRemove shifts it.
     */
    public float dragX = 0F;
    public float dragY = 0F;
    /**
     * Sticker scale captured at gesture start and multiplied by the pinch factor on later events.
     */
    public float fontScale = 1F;
    public final TextSticker stickerModel;
    /**
     * Rotation captured at gesture start; pointer rotation deltas are added to it, and width drags
     * rotate deltas back by it.
     */
    public float rotationAngle = 0F;
    /**
     * Text width in image units at gesture start; width drags add or subtract the sticker-local
     * drag from it.
     */
    public float drawerWidth = 0F;
    /**
     * Scratch for the inverse rotation applied to width-drag deltas.
     */
    public final ViewTransform tmpMatrix;
    public final CompatUtils layoutHelper;
    /**
     * Handle chosen on the first event of a gesture, or null when the touch started away from all
     * handles.
     */
    public CropAdjustEdge activeEdge;
    public TextQuadBuffer glTextMesh;
    public TexturedQuadBuffer glBackground;
    public TextProgram glProgram;
    public GlTexture glTexture;
    public TextWrapper textState;
    public StickerPlacement stickerTransform;
    /**
     * Pixel count last requested for the text cache; -1, set by refreshText, makes the next
     * updateTextCache re-render regardless of tolerance.
     */
    public long cachePixelSize = -1;
    public long lastCacheSize = -1;
    /**
     * Set to Long.MAX_VALUE, so its clamp in updateTextCache never lowers the size.
     */
    public final long maxCacheSize;
    public Rect imageRect;
    /**
     * Scratch for the four export quad corners, filled and mapped on each export draw.
     */
    public final float[] cornerPoints;
    /**
     * Set when refreshText is called while a layout is running, instead of starting a second one.
     */
    public volatile boolean redrawPending;
    public final ViewTransform textMatrix;
    /**
     * Set by refreshText and cleared by updateTextCache when no re-render is needed or the image
     * rect is empty; volatile so writes are seen across threads.
     */
    public volatile boolean layoutInProgress;
    /**
     * horizontalEdgeActive marks an L or R width drag, edgeActive a gesture that began on another
     * handle, sizeInitialized that updateLayout ran with a non-empty image rect (drawTo does
     * nothing before), and useCache lets updateTextCache skip re-rendering within tolerance; while
     * useCache is false every call re-renders.
     */
    public boolean horizontalEdgeActive, edgeActive, sizeInitialized, useCache;
    public DisplayMetrics displayMetrics;
    public int screenWidth, screenHeight;
    /**
     * Stack trace captured with getLogInfo as its message on each cache request, kept as text.
     */
    public String stackTraceLog = "";

    static {

        // Frame lines and handles both take the theme's secondary color.
        edgeColor = ThemeColors.secondaryColor;
        controlColor = edgeColor;
    }

    /**
     * Creates only the scratch objects and tasks; stickerTransform, textState, handlePaint and
     * displayMetrics stay null until setImageRect, and the GL objects until prepareDraw.
     */
    public TextRenderer(Context ctx, TextSticker model) {
        super(ctx);
        new Paint();
        this.maxCacheSize = Long.MAX_VALUE;
        this.imageRect = new Rect();
        this.handleMatrix = new ViewTransform();
        this.cornerPoints = new float[8];
        this.cacheTask = new LoadPictureCacheTask(this);
        this.edgePath = new Path();
        this.unitQuad = new float[]{0, 0, 0, 1, 1, 0, 1, 1};
        this.layoutHelper = new CompatUtils();
        this.layoutTask = new DelayedRunnable(this, 0);
        this.invalidateTask = new DelayedRunnable(this, 1);
        this.tmpMatrix = new ViewTransform();
        this.stickerMatrix = new ViewTransform();
        this.textMatrix = new ViewTransform();
        this.stickerModel = model;
        // The key string must match the one built in finalize, which releases it.
        this.handlerId = GlContextManager.allocateId("TextRenderer" + System.identityHashCode(this));
        this.setWillDrawUi(true);
    }

    /**
     * Copies a TextDrawModel's style onto a paint: color, an optional repeating bitmap shader from
     * a resource, underline, bold or italic derived from the paint's current typeface, opacity and
     * a black shadow offset by 5 px. A null paint is ignored; a shadow of 0, or neither bold nor
     * italic, leaves the paint's earlier shadow or typeface as it was, and a failed bitmap decode
     * is logged while the rest is still applied.
     */
    public static void applyTextStyle(final TextPaint p, final TextDrawModel textDrawModel) {
        if (p != null) {
            p.setColor(textDrawModel.getColor());

            // A resourceId of -1 means no texture.
            if (textDrawModel.getImageTextureModel() != null && textDrawModel.getImageTextureModel().resourceId != -1) {
                try {
                    Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(ModuleAppConfig.instance.getResources(), textDrawModel.getImageTextureModel().resourceId);
                    p.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }

            p.setUnderlineText(textDrawModel.isUnderline());

            if (textDrawModel.isBold() && textDrawModel.isItalic()) {
                p.setTypeface(Typeface.create(p.getTypeface(), Typeface.BOLD_ITALIC));
            } else if (textDrawModel.isBold()) {
                p.setTypeface(Typeface.create(p.getTypeface(), Typeface.BOLD));
            } else if (textDrawModel.isItalic()) {
                p.setTypeface(Typeface.create(p.getTypeface(), Typeface.ITALIC));
            }

            p.setAlpha(textDrawModel.getOpacity());

            if (textDrawModel.getShadow() != 0) {
                p.setShadowLayer(textDrawModel.getShadow(), 5F, 5F, Color.BLACK);
            }
        }
    }

    /**
     * Builds the sticker-local to image mapping: translate to the placement center, mirror about
     * it when flipped, then rotate about it. Example: local point (10, 0), center (200, 300) and
     * rotation 90 give (210, 300) after the translation and (200, 310) after the rotation, since
     * Android rotates clockwise with y pointing down.
     */
    public static void buildStickerMatrix(StickerPlacement plan, ViewTransform matrix) {
        matrix.reset();
        matrix.postTranslate(plan.centerX(), plan.centerY());

        TextSticker sticker = (TextSticker) plan.sticker;
        if (sticker.flipped) {
            matrix.postScale(-1F, 1F, plan.centerX(), plan.centerY());
        }

        matrix.postRotate(sticker.rotation, plan.centerX(), plan.centerY());
    }

    private TextDrawModel getConfig() {
        return (TextDrawModel) this.stickerModel.config;
    }

    private ScreenBounds getStickerDestinationRect() {
        return this.computeStickerRect(this.stickerTransform);
    }

    /**
     * Padding of one fifth of the line height, in layout units before the scale/1000 conversion.
     */
    private float getTextPadding() {
        return this.textState.getLineHeight() / 5F;
    }

    /**
     * Line height in image units: 800 layout units at scale 500 gives 400.
     */
    private float getDrawerLineHeight() {
        float lineHeight = (float) this.textState.getLineHeight();
        return this.stickerTransform.getScale() * lineHeight / 1000F;
    }

    /**
     * Wrap width converted the same way as getDrawerLineHeight.
     */
    private float getDrawerWidth() {
        float width = this.textState.maxWidth;
        return this.stickerTransform.getScale() * width / 1000F;
    }

    @SuppressWarnings("unused")
    private int[] getRainbowColors() {
        return new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.CYAN};
    }

    @Override
    public final boolean hasContent() {
        return false;
    }

    /**
     * On a tap over an interactive layer (stickerModel.locked set and text laid out), posts a
     * TextLayerTapEvent on the editor activity's bus; any other host context only logs.
     */
    @Override
    public final void setItem(TouchInput input) {
        if (this.stickerModel.locked && this.textState != null) {
            if (input.isTap) {
                Context ctx = this.getContext();
                if (ctx instanceof BaseEditorActivity) {
                    ((BaseEditorActivity) ctx).getEventBus().post(new TextLayerTapEvent());
                } else {
                    AppLog.log("Event bus not found in context");
                }
            }
        }
    }

    /**
     * Draws the selection overlay when stickerModel.locked is set: four frame lines around the
     * padded text box plus six handles, all built in sticker-local units and mapped through
     * handleMatrix to the screen.
     */
    @Override
    public final void drawUi(android.graphics.Canvas c) {
        if (this.stickerModel.locked) {
            float alpha_ = this.alpha;
            if (alpha_ > 0.0F) {
                ScreenBounds box = this.getStickerDestinationRect();
                ViewTransform curr = this.currentTransform;
                // This 10 dp inset, passed through the current transform's mapRadius, is the same
                // one canAccept and canRemove use, so the drawn frame matches the hit area.
                box.inset(curr.mapRadius(this.displayMetrics.density * 10.0F), curr.mapRadius(this.displayMetrics.density * 10.0F));
                float wi = 1F;
                wi = curr.mapRadius(wi);
                float radius_ = this.handleRadiusScale * this.density;

                // handleMatrix becomes the sticker matrix followed by the current view transform.
                buildStickerMatrix(this.stickerTransform, this.stickerMatrix);
                this.handleMatrix.set(this.stickerMatrix);
                this.handleMatrix.postConcat(curr);

                this.handlePaint.setColor(edgeColor);
                this.handlePaint.setStyle(Paint.Style.STROKE);
                this.handlePaint.setStrokeWidth(this.outlineStrokeScale * this.density);

                float h = this.handleMatrix.mapRadius(1F);
                // Dividing by the matrix scale keeps the gap constant on screen: at density 3 the
                // gap is 18 px, which is 9 local units if the matrix doubles lengths.
                float cx = (this.cornerInsetScale * this.density) / h;
                float cy = (this.density * this.edgeInsetScale) / h;

                float l = box.left;
                float r = box.right;
                float t = box.top;
                float b = box.bottom;

                // Four segments as start and end pairs: top, left, right and bottom, each
                // shortened at both ends so the corner handles stand free.
                float[] pts = new float[]{
                        l + cx, t,
                        r - cx, t,
                        l, t + cy,
                        l, b - cy,
                        r, t + cy,
                        r, b - cy,
                        l + cx, b,
                        r - cx, b
                };

                this.handleMatrix.mapPoints(pts);
                // With alpha fixed at 1.0 this is the edge color's own alpha.
                this.handlePaint.setAlpha(Math.round(alpha_ * (float) android.graphics.Color.alpha(edgeColor)));
                c.drawLines(pts, this.handlePaint);

                this.drawEdgeHandle(c, box, this.handleMatrix, CropAdjustEdge.T_L);
                this.drawEdgeHandle(c, box, this.handleMatrix, CropAdjustEdge.T_R);
                this.drawEdgeHandle(c, box, this.handleMatrix, CropAdjustEdge.B_R);
                this.drawEdgeHandle(c, box, this.handleMatrix, CropAdjustEdge.B_L);
                this.drawEdgeHandle(c, box, this.handleMatrix, CropAdjustEdge.L);
                this.drawEdgeHandle(c, box, this.handleMatrix, CropAdjustEdge.R);
                box.recycle();
            }
        }
    }

    /**
     * Hit test for a touch: maps the point through the inverse sticker matrix into sticker-local
     * units and checks it against the padded text box, inset by 10 dp as in drawUi.
     */
    @Override
    public final boolean canAccept(TouchInput input) {
        ScreenBounds rect = this.getStickerDestinationRect();
        rect.inset(this.currentTransform.mapRadius(this.displayMetrics.density * 10F), this.currentTransform.mapRadius(this.displayMetrics.density * 10F));

        Matrix inv = new Matrix();
        this.getStickerMatrix().invert(inv);
        float[] pts = input.points();

        inv.mapPoints(pts);
        boolean hit = rect.contains(pts[0], pts[1]);
        rect.recycle();

        return hit;
    }

    /**
     * Releases the id allocated in the constructor, using the same key string.
     */
    @Override
    public final void finalize() throws Throwable {
        GlContextManager.releaseId("TextRenderer" + System.identityHashCode(this));
        super.finalize();
    }

    /**
     * Drives gestures on an interactive layer and returns true when it consumed the event; events
     * with exactly two pointers, a layer without the locked flag or no layout return false. The
     * first event picks a handle and captures the start state; later events apply a width drag, or
     * a move, rotate and scale from that start state, and every consumed event schedules an
     * update.
     */
    @Override
    public final boolean canRemove(TouchInput input) {
        if (this.stickerModel.locked && this.textState != null) {
            if (input.event.getPointerCount() != 2) {
                if (input.isFirst) {
                    // Handle pick radius in dp, converted below into sticker-local units through
                    // the inverse of the sticker matrix followed by the view transform.
                    float mindist = 20.0F;
                    boolean edgePresent = alpha > 0.2;

                    CropAdjustEdge current = null;
                    if (edgePresent) {
                        float[] pt = input.startPoints();

                        ScreenBounds rect = this.getStickerDestinationRect();
                        rect.inset(this.currentTransform.mapRadius(this.displayMetrics.density * 10.0F), this.currentTransform.mapRadius(this.displayMetrics.density * 10.0F));

                        ViewTransform tmp = new ViewTransform();
                        tmp.set(this.getStickerMatrix());
                        tmp.postConcat(this.currentTransform);
                        Matrix tmpInv = new Matrix();
                        tmp.invert(tmpInv);
                        // The touch points are in image coordinates already, so only the sticker
                        // matrix is inverted for them; the radius is given on screen.
                        Matrix ptInv = new Matrix();
                        this.getStickerMatrix().invert(ptInv);
                        ptInv.mapPoints(pt);

                        mindist = tmpInv.mapRadius(this.density * mindist);

                        // Keeps the nearest handle strictly closer than the radius, and each
                        // accepted hit lowers the threshold. Example: at density 3, a
                        // screen-to-local mapping that halves lengths turns the 60 px radius into
                        // 30 units, and handles at 28 and 25 end with the one at 25.
                        for (CropAdjustEdge side : CropAdjustEdge.EDGES_AND_HORIZONTAL_SIDES) {
                            float[] spt = side.getPos(rect);

                            float dx = pt[0] - spt[0];
                            float dy = pt[1] - spt[1];
                            float d = (float) Math.sqrt(dx * dx + dy * dy);

                            if (d < mindist) {
                                current = side;
                                mindist = d;
                            }
                        }

                        rect.recycle();
                    }

                    this.activeEdge = current;
                    this.horizontalEdgeActive = (current == CropAdjustEdge.L || current == CropAdjustEdge.R);

                    // A side handle starts a width drag that keeps the scale and records the
                    // current width.
                    if (this.horizontalEdgeActive) {
                        this.dragX = this.stickerTransform.centerX();
                        this.dragY = this.stickerTransform.centerY();
                        this.rotationAngle = ((TextSticker) this.stickerTransform.sticker).rotation;
                        this.drawerWidth = this.getDrawerWidth();
                        this.edgeActive = false;
                    } else {
                        this.dragX = this.stickerTransform.centerX();
                        this.dragY = this.stickerTransform.centerY();

                        TextSticker sticker = (TextSticker) this.stickerTransform.sticker;
                        this.rotationAngle = sticker.rotation;
                        Rect stickerBounds = (Rect) this.stickerTransform.bounds;
                        // cornerRadius times the smaller bounds side is the text width in image
                        // units, the inverse of updateFontScale.
                        this.drawerWidth = (float) sticker.cornerRadius
                                * (float) Math.min(stickerBounds.width(), stickerBounds.height());
                        this.fontScale = this.stickerTransform.getScale();
                        this.edgeActive = (this.activeEdge != null);
                    }

                    // Pins the input's reference point to the captured sticker center, on the
                    // first and every later event of a handle gesture.
                    if (this.edgeActive) {
                        input.setReference(this.dragX, this.dragY);
                    }
                } else {
                    if (this.edgeActive) {
                        input.setReference(this.dragX, this.dragY);
                    }

                    // Width drag: the image-space delta is rotated by the negative rotation, and
                    // mirrored when flipped, into the sticker's own axes. Only its x part changes
                    // the width, which never drops below half a line height, and the center moves
                    // by half the change so the opposite side stays put.
                    if (this.horizontalEdgeActive) {
                        PointerSnapshot s = input.snapshot();

                        float[] center_ = new float[]{this.dragX, this.dragY};
                        ViewTransform mat = this.getStickerMatrix();
                        Matrix matInv = new Matrix();
                        mat.invert(matInv);
                        matInv.mapPoints(center_);

                        float[] dragged = new float[]{s.dx, s.dy};
                        s.recycle();

                        Matrix r = this.tmpMatrix;
                        r.reset();
                        r.setRotate(-this.rotationAngle);

                        TextSticker sticker = (TextSticker) this.stickerTransform.sticker;
                        if (sticker.flipped) {
                            r.postScale(-1F, 1F);
                        }

                        r.mapPoints(dragged);

                        float newWidth;
                        // Example: width 300 and a local delta of -40 on L give 340; the offset of
                        // -20 moves the center 20 left, so the right side stays fixed. On R a
                        // delta of +40 gives 340 and the center moves 20 right.
                        if (this.activeEdge == CropAdjustEdge.L) {
                            int det = Math.round(this.drawerWidth - dragged[0]);
                            newWidth = (float) Math.max((float) this.getDrawerLineHeight() / 2.0F, det);
                            float offset = (this.drawerWidth - newWidth) / 2.0F;
                            center_[0] += offset;
                        } else {
                            int det = Math.round(this.drawerWidth + dragged[0]);
                            newWidth = (float) Math.max((float) this.getDrawerLineHeight() / 2.0F, det);
                            float offset = (this.drawerWidth - newWidth) / 2.0F;
                            center_[0] -= offset;
                        }

                        // Maps the shifted local center back to image coordinates before storing
                        // it.
                        mat.mapPoints(center_);
                        this.stickerTransform.update(center_[0], center_[1], sticker.rotation, this.stickerTransform.getScale(), newWidth);
                        // updateFontSize derives the wrap width from the sticker's cornerRadius
                        // and rewraps the lines.
                        this.updateFontSize();
                    } else {
                        // Move, rotate and pinch-scale relative to the start state captured on the
                        // first event.
                        PointerSnapshot s = input.snapshot();
                        float x = this.dragX + s.dx;
                        float y = this.dragY + s.dy;
                        float r = this.rotationAngle + s.rotation;
                        float sc = this.fontScale * s.scale;
                        s.recycle();

                        // keep the sticker center inside the view bounds
                        Rect limits = this.bounds;
                        float l = limits.left;
                        if (l > x) {
                            // When the center passes a limit, the overshoot is folded into the
                            // start value so moving back reverses at once: left 0, dragX 50 and dx
                            // -80 give x -30, so dragX becomes 80 and x 0; a later dx of -70 then
                            // yields x 10.
                            this.dragX = l - x + this.dragX;
                            x = l;
                        }

                        float t = limits.right;
                        if (t < x) {
                            this.dragX = t - x + this.dragX;
                            x = t;
                        }

                        l = limits.top;
                        if (l > y) {
                            this.dragY = l - y + this.dragY;
                            y = l;
                        }

                        t = limits.bottom;
                        if (t < y) {
                            this.dragY = t - y + this.dragY;
                            y = t;
                        }

                        // The width follows the new scale: maxWidth 2000 at scale 300 gives 600.
                        float wi = this.textState.maxWidth * sc / 1000.0F;
                        this.stickerTransform.update(x, y, r, sc, wi);
                    }
                }

                // ACTION_UP ends a side drag and posts a refresh so the text is re-rendered at its
                // final width.
                if ((input.event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    this.horizontalEdgeActive = false;
                    GlContextManager.mainHandler.post(this.invalidateTask);
                }

                super.scheduleUpdate();
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a new emboss filter on each call with light direction (1, 5, 1), ambient 0.5,
     * specular 10 and blur radius 7.5, in the order EmbossMaskFilter takes them.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public EmbossMaskFilter getEmbossEffect() {
        float[] directionArr = {1F, 5F, 1F};

        return new EmbossMaskFilter(directionArr, 0.5f, 10, 7.5f);
    }

    /**
     * Builds a multi-line summary of cache size, screen size, texture and text config for the
     * stack trace recorded in updateTextCache; any exception while building it returns null.
     */
    public String getLogInfo() {
        try {
            StringBuilder sb = new StringBuilder();

            sb.append("cachePixelSize=");
            sb.append(String.valueOf(this.cachePixelSize));
            sb.append("|\n");

            sb.append("this.screenHeight * this.screenWidth=");
            sb.append(String.valueOf(screenHeight));
            sb.append("*");
            sb.append(String.valueOf(screenWidth));
            sb.append("|\n");

            if (this.glTexture != null) {
                sb.append("this.glTexture=");
                sb.append(this.glTexture.describe());
                sb.append("\n");
            }

            if (this.stickerModel != null) {
                StickerConfigInterface config = this.stickerModel.config;
                if (config != null) {
                    if (config instanceof TextDrawModel) {
                        sb.append(((TextDrawModel) config).getLogInfo());
                        sb.append("\n");
                    }
                }
            }


            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Rebuilds the shared stickerMatrix from the current placement and returns it, so callers that
     * need it to outlive later calls or drawUi copy it first, as canRemove does.
     */
    public ViewTransform getStickerMatrix() {
        StickerPlacement st = this.stickerTransform;
        ViewTransform mat = this.stickerMatrix;
        buildStickerMatrix(st, mat);
        return mat;
    }

    /**
     * Enabled only while attached to a parent that is itself enabled and the superclass also
     * reports enabled.
     */
    @Override
    public final boolean isEnabled() {
        View v = (View) this.getParent();
        return (v != null && v.isEnabled() && super.isEnabled());
    }

    /**
     * Creates the GL objects: the text mesh, a 1x1 external OES texture marked clean and not
     * uploaded, the shader program and the export quad, then posts invalidateTask. The shader
     * sources are encoded strings passed through the decode helper.
     */
    @Override
    public final void prepareDraw() {
        this.glTextMesh = new TextQuadBuffer();
        GlTexture t = new GlTexture(36197 /* GL_TEXTURE_EXTERNAL_OES */);
        t.width = 0;
        t.height = 0;
        t.owned = false;
        t.width = 1;
        t.height = 1;
        // While dirty is false, the on-screen branch of drawTo draws nothing.
        t.dirty = false;
        t.uploaded = false;

        this.glTexture = t;
        t.setParameters(9729, 9729, 33071, 33071);

        VertexShader vertexShader = new VertexShader(
                DocScannerUtils2.decode("YXR0cmlidXRlIHZlYzQgYV9Qb3M7DQphdHRyaWJ1dGUgdmVjNCBhX3RDb29yZDsNCmF0dHJpYnV0ZSB2ZWM0IGFfYmdUQ29vcmQ7DQoNCnZhcnlpbmcgdmVjMiB2Q29vcmQ7DQp2YXJ5aW5nIHZlYzIgdkJnQ29vcmQ7DQoNCnZvaWQgbWFpbigpIHsNCiAgICBnbF9Qb3NpdGlvbiA9IGFfUG9zOw0KICAgIHZDb29yZCA9IGFfdENvb3JkLnh5Ow0KICAgIHZCZ0Nvb3JkID0gYV9iZ1RDb29yZC54eTsNCn0="));
        ExternalOesShader fragmentShader = new ExternalOesShader(
                DocScannerUtils2.decode("cHJlY2lzaW9uIG1lZGl1bXAgZmxvYXQ7dW5pZm9ybSBtZWRpdW1wIF9JTUcyRCBiZ0ltZzt1bmlmb3JtIG1hdDQgY2xyTXRyO3VuaWZvcm0gdmVjNCBjbHJJbmQ7dW5pZm9ybSB2ZWM0IG91dENscjt1bmlmb3JtIHZlYzQgb3V0Um5nUmN0O3VuaWZvcm0gZmxvYXQgb3V0TG5SY3Q7dmFyeWluZyB2ZWMyIHZDb29yZDt2YXJ5aW5nIHZlYzIgdkJnQ29vcmQ7Y29uc3QgdmVjMyBkPXZlYzMoLjAxMjUsLjAyNSwuMDA2MjUpO3ZvaWQgbWFpbigpe3ZlYzQgYT10ZXh0dXJlMkQoYmdJbWcsdkNvb3JkKTthLnJnYi89YS5hO2E9Y2xhbXAoYSpjbHJNdHIrY2xySW5kLDAuLDEuKTthLnJnYio9YS5hO3ZlYzIgYj12QmdDb29yZC54eSpvdXRSbmdSY3Quencrb3V0Um5nUmN0Lnh5O2Jvb2wgYz0xLjU+bW9kKDUwLiooYi54Km91dExuUmN0K2IueSksMi4pO2dsX0ZyYWdDb2xvcj1taXgoYSxtaXgodmVjNCgwLiwwLiwwLiwwLiksY2xhbXAob3V0Q2xyLnl4encqYS5hLDAuLDEuKSxmbG9hdChjKSksZmxvYXQodkJnQ29vcmQueDwwLnx8dkJnQ29vcmQueTwwLnx8dkJnQ29vcmQueD4xLnx8dkJnQ29vcmQueT4xLikpO30="));

        // The text is drawn into an external (SurfaceTexture) texture.
        fragmentShader.externalOes = true;
        TextProgram p = new TextProgram(vertexShader, fragmentShader);
        // -1 marks locations not yet looked up; drawTo fills bgImgLocation on first use.
        p.bgImgLocation = -1;
        p.locationB = -1;
        p.locationC = -1;
        p.matrix = new float[16];
        this.glProgram = p;
        // A program not yet marked valid has its uniform cache cleared before being marked valid.
        if (!p.valid) {
            p.uniformCache.clear();
        }
        p.valid = true;

        this.shapeScript = new GDLShapeScript();
        this.glBackground = new TexturedQuadBuffer(false);
        GlContextManager.mainHandler.post(this.invalidateTask);
    }

    /**
     * Draws the text texture as a 4-vertex triangle strip once updateLayout has sized the sticker,
     * first applying the configured blend mode. In export mode the quad goes to output-image
     * pixels; otherwise it is drawn on screen only while the texture is dirty.
     */
    @Override
    public final void drawTo(Texture t) {
        if (this.sizeInitialized) {
            DocScannerUtils2.applyBlendMode(this.getConfig().getBlendMode());
            TextSticker model = this.stickerModel;

            if (this.exportMode) {
                StateHandler sh = this.getStateHandler();
                LayerBase item = sh.getState(CropEditorItem.class);
                CropEditorItem m = (CropEditorItem) item;
                LayerBase src = sh.getState(BitmapUtils.class);
                BitmapUtils sm = (BitmapUtils) src;
                // box is the source image size and out the crop result bounds; inverting the crop
                // rotation matrix and then shifting by out's origin maps image coordinates into
                // output pixels.
                Rect box = this.layoutHelper.sizeToRect(sm);
                Rect out = this.layoutHelper.computeTransformedBounds(sm, m);

                ViewTransform mat = this.layoutHelper.buildRotationMatrix(m, box);
                Matrix inv = new Matrix();
                mat.invert(inv);

                inv.postTranslate(-out.left, -out.top);

                // A fresh placement over the full source size, so the export works in source
                // coordinates rather than the view's image rect.
                StickerPlacement plan = new StickerPlacement(model, box);
                ViewTransform tmp = new ViewTransform();

                buildStickerMatrix(plan, tmp);
                tmp.postConcat(inv);

                ScreenBounds rr = this.computeStickerRect(plan);

                float[] q = this.cornerPoints;
                rr.fillCorners(q);
                tmp.mapPoints(q);

                // Converts pixels of the out size to clip space, while unitQuad samples the whole
                // texture.
                TexturedQuadBuffer.toClipSpace(q, (float) out.width(), (float) out.height());
                this.glBackground.updateVertices(q, this.unitQuad);

                this.shapeScript.use();

                TexturedQuadBuffer buf = this.glBackground;
                buf.bindAttributes(this.glProgram);

                TextProgram p = this.glProgram;
                GlTexture texture = this.glTexture;
                // Looks the sampler location up once and caches it in the program.
                if (p.bgImgLocation == -1) {
                    p.bgImgLocation = p.findLocation("bgImg");
                }

                texture.bind(p.bgImgLocation, GLES20.GL_TEXTURE0);

                // The attachment is created lazily and kept on the model for later draws.
                if (model.attachedModel == null) {
                    model.attachedModel = new StickerAttachment();
                }
                p.setTexture(model.attachedModel);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                this.glBackground.disableAttributes();
            } else if (this.glTexture.dirty) {
                StickerPlacement sel = this.stickerTransform;

                ViewTransform stick = this.textMatrix;
                buildStickerMatrix(sel, stick);

                // The text matrix followed by baseTransform maps sticker-local units to view
                // pixels.
                Matrix lut = this.handleMatrix;
                lut.set(stick);
                lut.postConcat(this.baseTransform);

                StickerPlacement st = this.stickerTransform;
                TextCallback cb = this.textState.callback;

                // Rebuilds the padded, centered, scaled text box like computeStickerRect, but from
                // the callback's bounds and its paint's font metrics.
                ScreenBounds la = ScreenBounds.obtain();
                la.set(cb.bounds);

                float e = st.getScale() / 1000.0F;

                // Centers a box whose left and top are 0 on the origin: 0..800 by 0..200 becomes
                // -400..400 by -100..100.
                float dx = -la.right / 2;
                float dy = -la.bottom / 2;
                la.offset(dx, dy);

                Paint.FontMetrics fm = cb.textPaint.getFontMetrics();
                float asc = fm.bottom - fm.top;
                la.inset(asc / 5.0F, asc / 5.0F);

                la.scale(e);

                TextQuadBuffer buf = this.glTextMesh;
                Rect viewBounds = this.bounds;

                int bh = viewBounds.width();
                int bv = viewBounds.height();

                buf.bufferDirty = true;
                // Vertex positions: the box corners mapped to view pixels, then to clip space over
                // the view size.
                float[] verts = buf.quadVertices;
                la.fillCorners(verts);
                lut.mapPoints(verts);
                TexturedQuadBuffer.toClipSpace(verts, (float) bh, (float) bv);

                CropController ct = this.cropController;
                ScreenBounds lb = ScreenBounds.obtain();
                // lb receives the crop area under baseTransform; the texture coordinates below are
                // the same corner positions normalized to it.
                ct.updateMatrix(this.baseTransform, lb);

                TextQuadBuffer fb = this.glTextMesh;
                fb.bufferDirty = true;
                float[] uv = fb.textureCoords;
                la.fillCorners(uv);
                lut.mapPoints(uv);

                float offx = -lb.left;
                float offy = -lb.top;

                float ca = lb.width();
                float cb_ = lb.height();

                // Normalizes into lb with v flipped: left 100, width 400 and x 300 give u 0.5; top
                // 50, height 200 and y 100 give v 0.75.
                for (int u = 0, v = 1; u < uv.length; u += 2, v += 2) {
                    uv[u] = (uv[u] + offx) / ca;
                    uv[v] = 1.0F - (uv[v] + offy) / cb_;
                }

                float cw = lb.centerX();
                float cx = (float) viewBounds.width();
                float cy = lb.centerY();
                float cz = (float) viewBounds.height();
                float ww = lb.width();
                float wx = (float) viewBounds.width();
                float wy = lb.height();
                float wz = (float) viewBounds.height();

                int ratio = viewBounds.width() / viewBounds.height();
                la.recycle();
                lb.recycle();

                TextProgram p = this.glProgram;

                TextQuadBuffer textMesh = this.glTextMesh;
                textMesh.bindAttributes(this.glProgram);

                GlTexture texture = this.glTexture;
                if (p.bgImgLocation == -1) {
                    p.bgImgLocation = p.findLocation("bgImg");
                }

                texture.bind(p.bgImgLocation, GLES20.GL_TEXTURE0);

                if (model.attachedModel == null) {
                    model.attachedModel = new StickerAttachment();
                }
                p.setTexture(model.attachedModel);

                textMesh.getClass();
                int nativeStatus = Native.DEFAULT_VALUE;
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                this.glTextMesh.disableAttributes();
            }

            // Restores standard source-alpha blending after the draw for every mode except NONE.
            ImageBlendModesEnum ire = this.getConfig().getBlendMode();
            if (ire == null || ire != ImageBlendModesEnum.NONE) {
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            }
        }
    }

    /**
     * Draws one handle: a filled circle for a corner, shifted half a radius toward the box
     * interior, or a short vertical bar for L and R, placed at side.getPos(box) in local units and
     * then mapped through mat. Because the path rather than the canvas is transformed, the stroke
     * width stays in screen pixels, while radius and bar length are divided by the matrix scale to
     * keep their screen size.
     */
    public final void drawEdgeHandle(Canvas c, ScreenBounds box, ViewTransform mat, CropAdjustEdge side) {
        this.handlePaint.setColor(controlColor);
        this.handlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        float r = edgeStrokeScale * this.density;
        this.handlePaint.setStrokeWidth(r);

        float wi = 1F;
        wi = mat.mapRadius(wi);

        // Example: at density 3 the radius is 18 screen pixels, which is 9 local units when mat
        // doubles lengths.
        float radius = (handleRadiusScale * this.density) / wi;
        Path path = this.edgePath;
        path.reset();

        switch (side) {
            case T_L:
                float n = radius / 2.0F;
                path.addCircle(n, n, radius, Path.Direction.CCW);
                break;
            case T_R:
                n = -(radius / 2.0F);
                path.addCircle(n, radius / 2.0F, radius, Path.Direction.CCW);
                break;
            case B_R:
                n = -(radius / 2.0F);
                path.addCircle(n, n, radius, Path.Direction.CCW);
                break;
            case B_L:
                n = radius / 2.0F;
                path.addCircle(n, -(radius / 2.0F), radius, Path.Direction.CCW);
                break;
            case L:
            case R:
                // Bar half-length is 7.2 dp, and the stroke grows to 1.5 times the handle stroke.
                n = handleRadiusScale * 1.2F;
                this.handlePaint.setStrokeWidth(r * 1.5F);
                path.moveTo(0.0F, -(n * this.density) / wi);
                path.lineTo(0.0F, (n * this.density) / wi);
                break;
            // An unknown side is logged and nothing is drawn.
            default:
                AppLog.log("EDGE unknown");
                return;
        }

        float[] center = side.getPos(box);
        path.offset(center[0], center[1]);
        path.transform(mat);
        c.drawPath(path, this.handlePaint);
    }

    /**
     * Sticky subscription: EventBus also delivers the last posted TextRefreshEvent at
     * registration, so a refresh posted earlier still reaches this layer.
     */
    @Subscribe(
            sticky = true
    )
    public void onMassageEvent(TextRefreshEvent event) {
        this.refreshText();
        super.scheduleUpdate();
    }

    /**
     * Applies the model's style to the callback's paint, then draws a background rectangle and the
     * text on top, shifted so the padded box's top-left lands at the canvas origin. Synchronized
     * on this layer, so concurrent calls on one layer run one at a time.
     */
    public final void drawTextWithBackground(android.graphics.Canvas canvas, TextDrawModel textDrawModel, TextCallback
            textCallback) {
        synchronized (this) {
            ScreenBounds bounds = ScreenBounds.obtain();
            bounds.set(textCallback.bounds);
            Paint.FontMetrics fm = textCallback.textPaint.getFontMetrics();
            bounds.inset((fm.bottom - fm.top) / 5.0F, (fm.bottom - fm.top) / 5.0F);
            Paint mPaint = new Paint();
            applyTextStyle(textCallback.textPaint, textDrawModel);
            mPaint.setColor(textDrawModel.getBackgroundColor());
            canvas.save();
            canvas.translate(-bounds.left, -bounds.top);
            canvas.drawRect(bounds, mPaint);
            bounds.recycle();
            textCallback.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Text box in sticker-local image units: layout bounds centered on the origin, inset by the
     * padding, then scaled by scale/1000 (0.5 at scale 500). Returns a pooled ScreenBounds that
     * the caller must recycle.
     */
    public final ScreenBounds computeStickerRect(final StickerPlacement stk) {
        ScreenBounds box = ScreenBounds.obtain();
        this.textState.getBounds(box);

        float a = stk.getScale() / 1000.0F;

        float dx = -box.right / 2;
        float dy = -box.bottom / 2;
        box.offset(dx, dy);

        float pad = this.getTextPadding();
        box.inset(pad, pad);
        box.scale(a);
        return box;
    }

    /**
     * Decides whether the text texture must be re-rendered and, if so, hands a snapshot of the
     * layout to the cache task. The wanted size is the sticker box area, raised to at least 12288
     * and then capped by the screen pixel count and maxCacheSize, so the screen cap wins when it
     * is below 12288.
     */
    public final void updateTextCache() {
        if (this.imageRect.width() > 0) {
            ScreenBounds box = this.getStickerDestinationRect();
            float w_ = box.width();
            float h_ = box.height();

            long wx = Math.round(w_ * h_);

            // Example: a 50 by 100 box asks for 5000, raised to 12288.
            if (wx < 12288L) {
                wx = 12288L;
            }

            long screen = this.screenHeight * this.screenWidth;
            if (wx > screen) {
                wx = screen;
            }

            if (wx > this.maxCacheSize) {
                wx = this.maxCacheSize;
            }

            // tolerance: pixel count of a 3-pixel border around the current texture
            GlTexture gr = this.glTexture;
            // Example: a 200 by 100 texture gives 203 * 103 - 20000 = 909, raised to 12288 below;
            // no texture gives 0.
            int dz = gr == null ? 0 : (gr.height + 3) * (gr.width + 3) - gr.width * gr.height;

            if (dz < 12288) {
                dz = 12288;
            }

            // Reuse happens only with caching enabled, a previous size and a difference below the
            // tolerance.
            if (this.useCache && this.cachePixelSize >= 0L && Math.abs(wx - this.cachePixelSize) < dz) {
                this.layoutInProgress = false;
            } else {
                this.lastCacheSize = wx;
                this.cachePixelSize = wx;

                TextWrapper st = this.textState;

                st.getClass();
                ScreenBounds bb = ScreenBounds.obtain();
                st.getBounds(bb);

                TextCallback cb = st.callback;
                int[][] lineRanges = st.lineRanges;
                TextPaint paint = st.paint;
                String text = st.text;
                int maxWidth = st.maxWidth;
                // All pending fields are written under the callback's lock with hasPendingUpdate
                // set last, so a reader holding the same lock sees a complete snapshot.
                cb.lock.lock();
                cb.pendingText = text;
                cb.pendingMaxWidth = maxWidth;
                cb.pendingPaint.set(paint);
                cb.pendingBounds.set(bb);
                int length = lineRanges.length;
                int[][] current = cb.pendingLineRanges;
                // Both branches copy row references only, so the rows are shared with the wrapper.
                if (length != current.length) {
                    cb.pendingLineRanges = Arrays.copyOf(lineRanges, lineRanges.length);
                } else {
                    System.arraycopy(lineRanges, 0, current, 0, lineRanges.length);
                }
                cb.hasPendingUpdate = true;
                cb.lock.unlock();

                bb.recycle();

                Throwable t = new Throwable(this.getLogInfo());
                StringWriter sw = new StringWriter();

                t.printStackTrace(new PrintWriter(sw));
                this.stackTraceLog = sw.toString();
                GlContextManager manager = GlContextManager.getInstance();
                int id = this.handlerId;

                // layoutInProgress stays set on this path.
                manager.glState.enqueue(2, id, this.cacheTask);
            }

            box.recycle();
        } else {
            // An empty image rect renders nothing and ends the layout.
            this.layoutInProgress = false;
        }
    }

    /**
     * Must run before drawing or touch handling, since it creates the placement, text wrapper,
     * handle paint and display metrics those paths use.
     */
    @Override
    public void setImageRect(Rect r) {
        this.imageRect = r;
        TextSticker model = this.stickerModel;

        model.getClass();
        this.stickerTransform = new StickerPlacement(model, r);
        this.displayMetrics = this.getResources().getDisplayMetrics();

        TextDrawModel cfg = (TextDrawModel) model.config;
        TextWrapper pl = new TextWrapper();
        pl.text = "";
        pl.maxWidth = 0;
        pl.lineCount = 0;
        // Preallocates 100 line and paragraph ranges.
        pl.paragraphRanges = new int[100][2];
        pl.lineRanges = new int[100][2];
        pl.leftOverhang = 0;
        pl.callback = new TextCallback();

        TextPaint base = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        base.setTextSize(1000.0f);
        base.setTextAlign(Paint.Align.LEFT);
        base.setAntiAlias(true);
        base.setSubpixelText(true);
        base.setHinting(0);

        pl.paint = base;
        pl.maxWidth = 0;
        this.textState = pl;
        base.setTypeface(cfg.getTypeface());
        // Layout uses text size 650; its widths and heights are converted to image units by
        // scale/1000.
        base.setTextSize(650.0f);

        base.setAntiAlias(true);
        base.setTextAlign(cfg.getAlign());
        base.setSubpixelText(true);
        base.setHinting(1);

        this.textState.text = cfg.getText();
        this.textState.fontMetrics = null;
        this.textState.paint = base;

        TextWrapper pt = this.textState;
        pt.prepareLines(false);

        this.handlePaint = new Paint();
        this.handlePaint.setAlpha(255);
        this.handlePaint.setFilterBitmap(true);
        this.handlePaint.setAntiAlias(true);

        this.screenWidth = this.displayMetrics.widthPixels;
        this.screenHeight = this.displayMetrics.heightPixels;

        this.updateLayout();

        // A positive cornerRadius holds a saved width ratio, so the wrap width is derived from it;
        // otherwise the natural width is measured and stored as the ratio.
        if (model.cornerRadius > 0.0D) {
            this.updateFontSize();
        } else {
            this.updateFontScale();
        }

        // refreshText then compares typeface and text with the config and starts the cache render.
        this.refreshText();
    }

    /**
     * Re-lays the text from the current config and requests a new texture; a call during an
     * ongoing layout only sets redrawPending.
     */
    public final void refreshText() {
        if (this.layoutInProgress) {
            this.redrawPending = true;
        } else {
            this.layoutInProgress = true;
            // -1 forces updateTextCache to re-render instead of reusing the texture.
            this.cachePixelSize = -1L;

            TextWrapper pl = this.textState;
            TextPaint paint = pl.paint;
            TextDrawModel cfg = this.getConfig();
            paint.setTextAlign(cfg.getAlign());

            // Same typeface and text: only letter spacing and width change. A negative
            // cornerRadius measures the natural width; zero or above wraps at the stored ratio.
            if (paint.getTypeface().equals(cfg.getTypeface()) && pl.text.equals(cfg.getText())) {
                if (this.stickerModel.cornerRadius < 0.0D) {
                    TextDrawModel cfgx = this.getConfig();
                    paint.setLetterSpacing(cfgx.getLetterSpace());
                    this.updateFontScale();
                } else {
                    TextDrawModel cfgx = this.getConfig();
                    paint.setLetterSpacing(cfgx.getLetterSpace());
                    this.updateFontSize();
                }
            } else {
                // Otherwise the lines are prepared again around the typeface, alignment and text
                // update, and the width is always measured afresh.
                pl = this.textState;
                pl.fontMetrics = null;
                pl.prepareLines(true);

                TextDrawModel cfgx = this.getConfig();
                paint.setTypeface(cfgx.getTypeface());

                cfgx = this.getConfig();
                paint.setTextAlign(cfgx.getAlign());

                this.textState.text = this.getConfig().getText();

                pl = this.textState;
                pl.prepareLines(true);

                paint.setLetterSpacing(this.getConfig().getLetterSpace());
                this.updateFontScale();
            }

            this.updateTextCache();
            super.scheduleUpdate();
        }
    }

    /**
     * Measures the natural text width, stores it as maxWidth and saves cornerRadius as that width
     * in image units over the smaller bounds side. Example: width 2000 at scale 300 is 600, and
     * 800 as the smaller side gives 0.75. Zero-size bounds leave cornerRadius unchanged.
     */
    public final void updateFontScale() {
        StickerPlacement st = this.stickerTransform;
        TextWrapper tx = this.textState;
        int mw = tx.measureMaxWidth();

        tx.maxWidth = mw;

        mw = this.textState.maxWidth;
        float ff = this.stickerTransform.getScale();
        float target = (float) mw * ff / 1000.0F;

        Rect bnd = (Rect) st.bounds;
        if (bnd.width() != 0 && bnd.height() != 0) {
            double newRadius = target / Math.min(bnd.width(), bnd.height());
            TextSticker s = (TextSticker) st.sticker;

            s.cornerRadius = newRadius;
            // When the sticker's layer is this one and the call comes from refreshText, the nested
            // refreshText hits the layoutInProgress guard and only sets redrawPending.
            if (s.getLayer() != null) {
                ((TextRenderer) s.getLayer()).refreshText();
            }

            if (s.getLayer() != null) {
                ((TextRenderer) s.getLayer()).scheduleUpdate();
            }
        }
    }

    /**
     * Places a new sticker once the image rect is known: at the crop box center, rotated against
     * the page rotation, sized to 10 percent of the crop box's smaller side, and mirrored when the
     * crop is flipped. The placement runs only while sticker.hidden is false and sets it true, so
     * each sticker is placed at most once; scheduleUpdate runs on every call.
     */
    public final void updateLayout() {
        TextSticker sticker = this.stickerModel;
        ViewTransform page = this.currentTransform;

        if (this.imageRect.width() != 0 && !this.sizeInitialized) {
            this.sizeInitialized = true;

            if (!sticker.hidden) {
                ScreenBounds ct = ScreenBounds.obtain();
                this.cropController.updateMatrix(page, ct);
                // Maps the crop box back through the inverse transform into image coordinates.
                page.getInverse().mapBounds(ct);

                StickerPlacement sp = this.stickerTransform;

                float pageBoxCenterX = ct.centerX();
                float pageBoxCenterY = ct.centerY();

                float pageRotation;
                // Reads the rotation while holding the transform's monitor.
                synchronized (page) {
                    pageRotation = page.getRotation(true);
                }

                float pageRotNeg = -pageRotation;
                float stickerSize = Math.min(ct.width(), ct.height()) * 0.1F;

                Rect stb = (Rect) sp.bounds;
                if (stb.width() != 0 && stb.height() != 0) {
                    // Anchors are fractions of the bounds, and the scale is relative to their
                    // smaller side: crop center x 700 over bounds left 0 and width 2000 gives
                    // 0.35, and a 1000 by 600 crop makes the sticker 60, a scale of 0.04 against a
                    // smaller side of 1500.
                    double anchorX = (pageBoxCenterX - stb.left) / stb.width();
                    double anchorY = (pageBoxCenterY - stb.top) / stb.height();
                    double scaleFactor = stickerSize / Math.min(stb.width(), stb.height());

                    TextSticker ste = (TextSticker) sp.sticker;
                    ste.hidden = true;
                    ste.anchorX = anchorX;
                    ste.anchorY = anchorY;
                    ste.rotation = pageRotNeg;

                    if (ste.scale != scaleFactor) {
                        ste.scale = scaleFactor;
                    }

                    if (ste.getLayer() != null) {
                        ((TextRenderer) ste.getLayer()).scheduleUpdate();
                    }
                }

                ct.recycle();

                CropEditorItem gi = (CropEditorItem) this.getStateHandler().getState(CropEditorItem.class);
                // A flipped crop toggles the sticker's flip flag.
                if (gi.flipped) {
                    sticker.flipped = !sticker.flipped;
                    if (sticker.getLayer() != null) {
                        ((TextRenderer) sticker.getLayer()).scheduleUpdate();
                    }
                }
            }
        }

        super.scheduleUpdate();
    }

    /**
     * Inverse of updateFontScale: the wrap width in layout units is cornerRadius times the smaller
     * bounds side times 1000 over the scale, rounded up, and the lines are then rewrapped.
     * Example: 0.75 * 800 * 1000 / 300 = 2000. A zero scale with a positive numerator makes the
     * quotient infinite, and the int cast yields Integer.MAX_VALUE.
     */
    public final void updateFontSize() {
        TextWrapper st = this.textState;
        StickerPlacement sq = this.stickerTransform;
        float ff = (float) ((TextSticker) sq.sticker).cornerRadius;
        Rect rect = (Rect) sq.bounds;
        int computed = (int) Math.ceil((ff * (float) Math.min(rect.width(), rect.height()) * 1000.0F) / this.stickerTransform.getScale());

        st.maxWidth = computed;
        st.wrapLines();
    }
}
