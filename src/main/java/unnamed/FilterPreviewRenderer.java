/*
 * Draws a document page preview with OpenGL ES 2. A scaled thumbnail is decoded from the image
 * file, the current colour mode and filter config are applied to it as a bitmap, and the result is
 * uploaded to scanInput and drawn into finalFrameBuffer. bindState must run before render, because
 * render reads colorState and stateHolder, and setup must run before it too, because render uses
 * the frame buffer and textures that setup creates. The renderPending, filterApplied and
 * forceRedraw flags decide when the filtered image is rebuilt. The event handlers clear
 * renderPending and queue a PreviewLoadTask on the GL context.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.cv.bellafen.common.helper.MozJpegCompressor;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Objects;
import org.greenrobot.eventbus.Subscribe;

public class FilterPreviewRenderer extends BaseRenderer {

    public CropController stateHolder;
    /**
     * render rebuilds the filtered image only while this is true; both load handlers set it to
     * false before queueing a load.
     */
    public boolean renderPending = false;
    /**
     * True once finalFrameBuffer holds the image for the current mode and config; a resize, a
     * forced redraw, or a mode or config change resets it.
     */
    public boolean filterApplied = false;
    /**
     * A soft reference, so the garbage collector may drop the bitmap; render reloads it whenever
     * the reference is null, cleared or recycled.
     */
    public SoftReference thumbnailRef = new SoftReference(null);
    public Rect dirtyRect = null;
    public BitmapUtils previewModel;
    public DocColorState colorState;
    public ColorOptionEnum colorOption;
    /**
     * Snapshot from getCopyAuto, compared with Objects.equals against the live config so that
     * config changes are noticed.
     */
    public AbstractDocFilterConfig lastFilterConfig;
    public InputTexture scanInput;
    public GlFrameBuffer finalFrameBuffer;
    public TexturedQuadBuffer shaderProgram;
    public GDLShapeScript shapeScript;
    /**
     * Set by the RedrawEvent handler; the next render clears the frame buffer and resets
     * filterApplied.
     */
    public boolean forceRedraw = false;

    /**
     * Id under which every preview load task is queued on the GL context.
     */
    public static final int LOAD_PREVIEW_OPERATION = GlContextManager.allocateId("GlLoadOperationLoadPreview");

    /**
     * Mode 5 is GL_TRIANGLE_STRIP, so the four quad vertices make two triangles that cover the
     * buffer; attributes are disabled again before endFrame so later draws start clean.
     */
    public final void renderPreview(GlFrameBuffer frameBuffer, InputTexture shaderInput) {
        frameBuffer.clear(true, true);
        shaderProgram.bindAttributes(shapeScript);
        shapeScript.bindTexture(shaderInput);
        GLES20.glDrawArrays(5, 0, 4);
        shaderProgram.disableAttributes();
        frameBuffer.endFrame();
    }

    /**
     * The target size is the longer side of the crop bounds: bounds of 1000×800 give maxDim 1000.
     */
    public final SoftReference<Bitmap> loadThumbnail(BitmapUtils previewModel, CropController stateHolder) {
        Rect bounds = stateHolder.bounds;
        int maxDim = Math.max(bounds.width(), bounds.height());
        Bitmap thumbnail;
        if (!previewModel.decodeFailed) {
            String imagePath = BitmapUtils.imagePath;
            thumbnail = null;
            if (imagePath != null) {
                try {
                    // Decodes at a reduced scale picked from the file and maxDim, so a large image
                    // is never loaded at full size.
                    thumbnail = MozJpegCompressor.decodeFileScaled(imagePath, MozJpegCompressor.computeFileScale(new File(imagePath), maxDim));
                    if (thumbnail != null) {
                        int w = thumbnail.getWidth();
                        int h = thumbnail.getHeight();
                        // The image is shrunk further only if its longer side exceeds maxDim by
                        // more than 400 px; a 2000×1500 decode against maxDim 1000 qualifies.
                        if (Math.max(w, h) - maxDim > 400) {
                            float ratio = (float) w / h;
                            float scale = (float) maxDim / maxDim;
                            int targetHeight;
                            // scale is always 1.0 here, so this compares the aspect ratio with 1:
                            // 1500×2000 (ratio 0.75) becomes 750×1000 and 2000×1500 (ratio 1.33)
                            // becomes 1000×750.
                            if (scale > ratio) {
                                targetHeight = maxDim;
                                maxDim = (int) (maxDim * ratio);
                            } else {
                                targetHeight = (int) (maxDim / ratio);
                            }
                            Bitmap scaled = Bitmap.createScaledBitmap(thumbnail, maxDim, targetHeight, true);
                            // The unscaled bitmap is recycled at once, because only the scaled
                            // copy is kept.
                            thumbnail.recycle();
                            thumbnail = scaled;
                        }
                    }
                    // Clean cache
                    try {
                        // Runs inside its own try, so a failed cleanup of stale cached files is
                        // logged and the decoded thumbnail is still kept.
                        File cacheDir = new File(ScannerDirectories.getCachePath(ModuleAppConfig.instance), "doc_thumb");
                        if (cacheDir.exists() && cacheDir.isDirectory()) {
                            File[] files = cacheDir.listFiles();
                            if (files != null) {
                                for (File f : files) {
                                    if (f.exists() && DocScannerUtils2.isStaleFile(f)) {
                                        f.delete();
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        ErrorLogger.log(th);
                    }
                } catch (Throwable th) {
                    // If decoding throws, thumbnail may stay null, and the check below replaces
                    // it.
                    ErrorLogger.log(th);
                }
            }
        } else {
            // Broken image placeholder
            thumbnail = DocScannerUtils2.createIconBitmap(CommunityMaterial.Icon2.cmd_image_broken_variant, 500, Color.RED, 200);
        }

        // Also covers a null image path and a decode that returned null, so the method never hands
        // back an empty reference.
        if (thumbnail == null) {
            thumbnail = DocScannerUtils2.createIconBitmap(CommunityMaterial.Icon2.cmd_image_broken_variant, 500, Color.RED, 100);
        }

        return new SoftReference<>(thumbnail);
    }

    /**
     * Recycles the thumbnail bitmap, so any caller must reload it; render does that when
     * thumbnailRef is null.
     */
    @Override
    public final void release() {
        this.cachedResult = null;
        this.released = true;
        BaseGlDrawable baseGlDrawable = this.scanInput;
        if (baseGlDrawable != null) {
            baseGlDrawable.release();
        }
        SoftReference softReference = this.thumbnailRef;
        if (softReference != null && softReference.get() != null) {
            ((Bitmap) this.thumbnailRef.get()).recycle();
            this.thumbnailRef = null;
        }
        BaseGlDrawable glFrameBuffer = this.finalFrameBuffer;
        if (glFrameBuffer != null) {
            glFrameBuffer.release();
            this.finalFrameBuffer = null;
        }
    }

    @Override
    public final void bindState(StateHandler stateHandler) {
        // Caches the three state models that render and loadThumbnail read.
        this.stateHolder = (CropController) stateHandler.getState(CropController.class);
        this.previewModel = (BitmapUtils) stateHandler.getState(BitmapUtils.class);
        this.colorState = (DocColorState) stateHandler.getState(DocColorState.class);
    }

    @Override
    public final void setup() {
        // Sizes the buffer to the current width and height and clears it, so an empty frame shows
        // before the first image is drawn.
        this.finalFrameBuffer = getBufferPool().obtain(this.finalFrameBuffer, this.width, this.height);
        this.finalFrameBuffer.clear(true, false);
        this.finalFrameBuffer.endFrame();
        this.scanInput = new InputTexture();
        // GL_LINEAR filtering, GL_CLAMP_TO_EDGE wrapping
        this.scanInput.setParameters(9729, 9729, 33071, 33071);
        this.shaderProgram = new TexturedQuadBuffer(TexturedQuadBuffer.quadVertices, false);
        this.shapeScript = new GDLShapeScript();
    }

    @Override
    public final Texture render(Texture input) {
        // A disabled renderer passes its input through untouched.
        if (!this.enabled) return input;

        GlFrameBuffer glFrameBuffer = this.finalFrameBuffer;

        // Texture name 0 means no GL texture has been allocated yet.
        boolean uninitialized = (glFrameBuffer.textureHandle == 0);
        // resize comes first in the condition, so it runs on every frame even when another
        // condition would already be true.
        if (glFrameBuffer.resize(this.width, this.height) || uninitialized || this.forceRedraw) {
            this.finalFrameBuffer.clear(true, false);
            this.finalFrameBuffer.endFrame();
            this.forceRedraw = false;
            this.filterApplied = false;
        }

        DocColorState colorState = this.colorState;
        AbstractDocFilterConfig docFilterConfig = colorState.docFilterConfig;
        // && binds tighter than ||: the filter is rerun when no mode has been seen yet, when the
        // mode changed, or when the same mode is a bitmap filter whose config no longer equals the
        // stored snapshot.
        if (this.colorOption == null || colorState.getCurrentMode() != this.colorOption
                || this.colorState.getCurrentMode() == this.colorOption
                && this.colorState.getCurrentMode().isBitmapFilter()
                && !Objects.equals(docFilterConfig, this.lastFilterConfig)) {
            this.filterApplied = false;
            this.colorOption = this.colorState.getCurrentMode();
            AbstractDocFilterConfig filterConfig = this.colorState.docFilterConfig;
            if (filterConfig != null) {
                // A null config leaves the earlier snapshot in place.
                this.lastFilterConfig = filterConfig.getCopyAuto();
            }
        }

        // Both flags must agree: the image is rebuilt only when a load has been signalled and the
        // buffer is stale.
        if (!this.filterApplied && this.renderPending) {
            SoftReference softReference = this.thumbnailRef;
            if (softReference == null || softReference.get() == null || ((Bitmap) this.thumbnailRef.get()).isRecycled()) {
                this.thumbnailRef = loadThumbnail(this.previewModel, this.stateHolder);
            }
            // Fills the shared cached bitmap with the thumbnail only when that cache is empty or
            // recycled.
            Bitmap bitmap = BitmapUtils.cachedBitmap;
            if (bitmap == null || bitmap.isRecycled()) {
                BitmapUtils.setCachedBitmap((Bitmap) this.thumbnailRef.get());
            }
            Bitmap filtered;
            try {
                filtered = AppUtils2Kt.applyColorFilter((Bitmap) this.thumbnailRef.get(), this.colorState.currentMode, this.colorState.docFilterConfig, false);
            } catch (com.cv.bellafen.common.exceptions.DSException e) {
                // A failed filter shows the page unfiltered.
                ErrorLogger.log(e);
                filtered = (Bitmap) this.thumbnailRef.get();
            }
            this.scanInput.setBitmap(filtered);
            renderPreview(this.finalFrameBuffer, this.scanInput);
            this.filterApplied = true;
            // Asks for another frame, so the newly drawn buffer reaches the screen.
            requestRender();
        }
        if (this.regionDirty && this.dirtyRect != null) {
            refreshRegion();
        }
        // Showing the original bypasses finalFrameBuffer and returns the unfiltered thumbnail
        // through scanInput; the filter step above has still run by this point.
        if (this.showOriginal) {
            SoftReference originalRef = this.thumbnailRef;
            if (originalRef == null || originalRef.get() == null || ((Bitmap) this.thumbnailRef.get()).isRecycled()) {
                this.thumbnailRef = loadThumbnail(this.previewModel, this.stateHolder);
            }
            this.scanInput.setBitmap((Bitmap) this.thumbnailRef.get());
            return this.scanInput;
        }
        return this.finalFrameBuffer;
    }

    /**
     * EventBus calls every subscriber of a type, so one RedrawEvent both triggers this handler and
     * queues a reload in onReloadEvent.
     */
    @Subscribe
    public void onMassageEvent(RedrawEvent event) {
        this.forceRedraw = true;  // Force redraw
        requestRender();
    }

    @Subscribe
    public void onReloadEvent(RedrawEvent event) {
        BitmapUtils previewState = this.stateHolder.getStateModel(BitmapUtils.class);
        CropController cropState = this.stateHolder.getStateModel(CropController.class);
        boolean force = event.forceReload;
        // Until renderPending becomes true again, render keeps showing the buffer it already has
        // instead of refiltering.
        this.renderPending = false;
        GlContextManager glContextManager = GlContextManager.getInstance();
        PreviewLoadTask task = new PreviewLoadTask(this, previewState, cropState);
        glContextManager.glState.enqueue(1, LOAD_PREVIEW_OPERATION, task);
    }

    /**
     * Sticky, so a SourceImageLoadedEvent posted before this renderer registers is still delivered
     * when it registers.
     */
    @Subscribe(sticky = true)
    public void onMassageEvent(SourceImageLoadedEvent event) {
        BitmapUtils previewState = this.stateHolder.getStateModel(BitmapUtils.class);
        CropController cropState = this.stateHolder.getStateModel(CropController.class);
        renderPending = false;
        GlContextManager glContextManager = GlContextManager.getInstance();
        PreviewLoadTask task = new PreviewLoadTask(this, previewState, cropState);
        glContextManager.glState.enqueue(1, LOAD_PREVIEW_OPERATION, task);
    }
}
