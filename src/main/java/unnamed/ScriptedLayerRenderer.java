/*
 * A GL renderer that draws the incoming texture as a quad into a pooled frame buffer, then
 * composites the editor's LayerView effects on top. bindState pulls the crop controller, effect
 * chain, crop item and source image from the state handler. setup creates the shader, quads,
 * scissor state and transform, and render needs both to have run first. Preview mode sizes the
 * output to the view and uses the crop controller's base matrix and crop rect; export mode sizes
 * it to the source after rotation and flip. Event subscribers request a new render, and
 * EnabledChangedEvent also sets pendingRefresh and runs PendingRefreshTask later.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;

public class ScriptedLayerRenderer extends BaseRenderer {

    // Renderer state and services
    public Rect transformedBounds;
    public ViewTransform transform;
    public final ScreenBounds pointMapper = ScreenBounds.obtain();
    public GlFrameBuffer outputTexture;
    public Rect bounds;
    /**
     * Holds four corners as x,y pairs: filled from a rect, mapped through transform, then
     * converted to clip space before upload.
     */
    public final float[] points = new float[8];
    /**
     * Texture coordinates in the same corner order as the vertices, covering the whole texture
     * once.
     */
    public final float[] texCoords = new float[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};
    public CropController layerHolder;
    public CropEditorItem cameraState;
    public BitmapUtils sourceImage;
    public EffectChain layerManager;
    public GDLShapeScript shaderScript;
    public TexturedQuadBuffer mainQuad;
    public TexturedQuadBuffer maskQuad;
    public TexturedQuadBuffer gridQuad;
    /**
     * When set, preview renders apply a scissor from the crop bounds and redraw every LayerView
     * effect, not only those without content.
     */
    public boolean pendingRefresh = false;
    public ScissorState renderState;
    public final CompatUtils compatUtils = new CompatUtils();

    @Override
    public final void release() {
        cachedResult = null;
        released = true;
        // Only the output frame buffer is released here; the quads and shader stay as setup
        // created them.
        BaseGlDrawable drawable = this.outputTexture;
        if (drawable != null) {
            drawable.release();
        }
    }

    @Override
    public final void bindState(StateHandler handler) {
        this.layerHolder = handler.getState(CropController.class);
        this.layerManager = handler.getState(EffectChain.class);
        this.cameraState = handler.getState(CropEditorItem.class);
        this.sourceImage = handler.getState(BitmapUtils.class);
    }

    @Override
    public final void setup() {
        this.renderState = new ScissorState();
        this.mainQuad = new TexturedQuadBuffer(TexturedQuadBuffer.quadVertices, false);
        this.shaderScript = new GDLShapeScript();
        this.maskQuad = new TexturedQuadBuffer(TexturedQuadBuffer.quadVertices, true);
        this.gridQuad = new TexturedQuadBuffer(new float[]{-1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, -1.0F}, new float[]{0.0F, 0.0F, 0.0F, 6.0F, 6.0F, 0.0F, 6.0F, 6.0F});
        this.transform = new ViewTransform();
    }

    @Override
    public final Texture render(Texture texture) {
        if (this.exportMode) {
            BitmapUtils source = this.sourceImage;
            this.bounds = CompatUtils.sizeToRect(source);
            this.transformedBounds = CompatUtils.computeTransformedBounds(this.sourceImage, this.cameraState);
            this.outputTexture = this.getBufferPool().obtain(this.outputTexture, this.transformedBounds.width(), this.transformedBounds.height());
        } else {
            this.outputTexture = this.getBufferPool().obtain(this.outputTexture, this.width, this.height);
        }
        boolean exporting = this.exportMode;
        Matrix matrix = this.transform;
        float[] coords = this.texCoords;
        float[] tmpPoints = this.points;
        if (exporting) {
            Rect rect = this.transformedBounds;
            Matrix invMatrix = new Matrix();
            ViewTransform tmpTransform = new ViewTransform();
            tmpTransform.postRotate(this.cameraState.getRotationAngle(), this.bounds.centerX(), this.bounds.centerY());
            if (this.cameraState.flipped) {
                tmpTransform.postScale(-1.0F, 1.0F, this.bounds.centerX(), this.bounds.centerY());
            }
            tmpTransform.invert(invMatrix);
            // Inverts the rotate-and-flip transform, then shifts so that the top-left corner of
            // transformedBounds lands at the origin. For left -500 and top 500, this adds 500 to x
            // and subtracts 500 from y.
            invMatrix.postTranslate(-((float) rect.left), -((float) rect.top));
            matrix.set(invMatrix);
            this.mainQuad = new TexturedQuadBuffer(TexturedQuadBuffer.quadVertices, false);
            new ScreenBounds(this.bounds).fillCorners(tmpPoints);
            this.transform.mapPoints(tmpPoints);
            // Converts pixel coordinates to clip space relative to the export output size,
            // matching the frame buffer obtained above.
            TexturedQuadBuffer.toClipSpace(tmpPoints, (float) this.transformedBounds.width(), (float) this.transformedBounds.height());
            this.mainQuad.updateVertices(tmpPoints, coords);
        } else {
            matrix.set(this.layerHolder.getBaseMatrix());
            this.layerHolder.cropRect.fillCorners(tmpPoints);
            this.transform.mapPoints(tmpPoints);
            TexturedQuadBuffer.toClipSpace(tmpPoints, (float) this.width, (float) this.height);
            this.mainQuad.updateVertices(tmpPoints, coords);
        }
        this.outputTexture.clear(true, true);
        if (pendingRefresh && !this.exportMode) {
            CropController cropController = this.layerHolder;
            ViewTransform viewTransform = this.transform;
            ScreenBounds screen = this.pointMapper;
            // The crop controller computes the on-screen crop bounds into pointMapper, which
            // becomes the scissor region for the current view size.
            cropController.updateMatrix(viewTransform, screen);
            ScissorState state = this.renderState;
            int width = this.width;
            int height = this.height;
            state.clipRegion = screen;
            state.viewWidth = width;
            state.viewHeight = height;
            state.applyClip();
        }
        this.shaderScript.use();
        this.mainQuad.bindAttributes(this.shaderScript);
        this.shaderScript.bindTexture(texture);
        // Draws the four vertices as a triangle strip, with the shader sampling the input texture.
        GLES20.glDrawArrays(5, 0, 4);
        this.mainQuad.disableAttributes();
        if (!this.exportMode) {
            this.outputTexture.endFrame();
        }
        if (this.exportMode) {
            this.outputTexture.endFrame();
            // In export, the input texture is released as soon as it has been drawn into the
            // output.
            texture.release();
            GLES20.glEnable(3042);
            // Blends with source factor one and destination factor one minus source alpha, so
            // later draws are composited over the image already drawn.
            GLES20.glBlendFunc(1, 771);
            this.outputTexture.clear(false, true);
        }
        if (!this.exportMode) {
            this.maskQuad.bindAttributes(this.shaderScript);
            this.shaderScript.bindTexture(this.outputTexture);
            GLES20.glDrawArrays(5, 0, 4);
            this.maskQuad.disableAttributes();
        }
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(1, 771);
        // Showing the original skips all effects: the previous scissor state is restored, the
        // frame ends and the plainly drawn image is returned.
        if (!this.exportMode && showOriginal) {
            ScissorState state = this.renderState.previousState;
            if (state != null) {
                state.applyClip();
            }
            this.outputTexture.endFrame();
            return this.outputTexture;
        }
        // Compose effects on top of the base image
        ArrayList effects = this.layerManager.effects;
        for (int i = 0; i < effects.size(); i++) {
            EffectChain.Effect effect;
            try {
                // A null entry, or any exception from get such as an index that no longer exists,
                // skips that position instead of ending the loop.
                effect = (EffectChain.Effect) effects.get(i);
                if (effect == null) {
                    continue;
                }
            } catch (Exception ex) {
                continue;
            }
            OverlayView layer = effect.getLayer();
            // A layer that already reports content is redrawn only when pendingRefresh is set.
            if (layer instanceof LayerView && (!layer.hasContent() || pendingRefresh)) {
                // (The on-top image layer's case, whose layer class is in no file, lies in ScriptedLayerRenderer.2.java.)
                {
                    LayerView layerView = (LayerView) layer;
                    // Sizes the layer to this view and passes on the export settings, so its
                    // calculated width and height return the export size in export mode.
                    layerView.bounds.set(0, 0, this.width, this.height);
                    layerView.exportMode = this.exportMode;
                    layerView.exportWidth = this.exportWidth;
                    layerView.exportHeight = this.exportHeight;
                    // prepareDraw runs once per layer, because clearing cacheable keeps it from
                    // running on later renders.
                    if (layerView.cacheable) {
                        layerView.prepareDraw();
                        layerView.cacheable = false;
                    }
                    layerView.drawTo(this.outputTexture);
                    // Resets the blend function after each layer in case drawTo changed it.
                    GLES20.glBlendFunc(1, 771);
                }
            }
        }
        // Apply the chained render state, if any
        ScissorState state = this.renderState.previousState;
        // Reapplies the chained previous scissor state, if there is one, after compositing.
        if (state != null) {
            state.applyClip();
        }
        if (this.exportMode) {
            this.outputTexture.endFrame();
        }
        return this.outputTexture;
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(SourceImageLoadedEvent event) {
        super.requestRender();
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(FlipChangedEvent event) {
        super.requestRender();
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(ChainChangedEvent event) {
        super.requestRender();
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(TransformChangedEvent event) {
        super.requestRender();
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(EnabledChangedEvent event) {
        // The transform and frame tools leave pendingRefresh unset.
        if (this.layerHolder.toolType != ToolMode.TRANSFORM && this.layerHolder.toolType != ToolMode.FRAME) {
            this.pendingRefresh = true;
        }
        // A one-shot timer runs PendingRefreshTask after 100 ms. The timer is cancelled in finally
        // so its thread ends even if the task throws.
        final Timer timer = new Timer();
        final PendingRefreshTask task = new PendingRefreshTask(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 100L);
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(TouchUpEvent event) {
        super.requestRender();
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(OpacityChangedEvent event) {
        super.requestRender();
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(HistoryRestoredEvent event) {
        super.requestRender();
    }

    @Subscribe(sticky = true)
    public void onMassageEvent(RefreshEvent event) {
        super.requestRender();
    }
}
