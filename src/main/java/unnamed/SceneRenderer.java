package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.cv.bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt.GDLShapeScript;

import java.util.ArrayList;

/**
 * The editor's render chain, run by its GL view: the registered steps (BaseRenderer) each take the
 * texture of the step before; the last texture is drawn to the view, or handed back for an export.
 */
public class SceneRenderer {
    public final StateHandler stateHandler;
    public final ArrayList<BaseRenderer> renderers = new ArrayList<>();
    /** The GL view that shows the chain's output. */
    public BaseGlRenderView owner;
    public int viewWidth;
    public int viewHeight;
    /** The next frame is the full-size export. */
    public boolean exporting = false;
    /** The user compares with the original image. */
    public boolean previewEnabled = false;
    public volatile boolean isRendering = false;
    public TexturedQuadBuffer screenQuad;
    public GDLShapeScript screenProgram;

    public SceneRenderer(Context context, int viewWidth, int viewHeight) {
        this.stateHandler = StateHandler.fromContext(context);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /** Creates one step of each type, in chain order, and sets it up (GL thread). */
    @SafeVarargs
    public final void registerTypes(Class<? extends BaseRenderer>... types) throws IllegalAccessException, InstantiationException {
        for (Class<? extends BaseRenderer> type : types) {
            BaseRenderer renderer = type.newInstance();
            renderer.host = stateHandler;
            renderer.scene = this;
            renderer.width = viewWidth;
            renderer.height = viewHeight;
            renderer.bindState(stateHandler);
            stateHandler.register(renderer);
            renderer.setup();
            renderers.add(renderer);
        }
    }

    public void requestRender() {
        if (owner != null) {
            owner.scheduleRender();
        }
    }

    /**
     * Runs the chain over input (null: the first step loads its own source). Unless offscreen, the
     * result is drawn to the view.
     */
    public Texture render(Texture input, boolean offscreen) {
        isRendering = true;
        try {
            Texture texture = input;
            for (BaseRenderer renderer : renderers) {
                if (renderer.released) {
                    continue;
                }
                renderer.exportMode = exporting;
                renderer.ownsInput = exporting;
                renderer.showOriginal = previewEnabled;
                texture = renderer.render(texture);
                renderer.cachedResult = texture;
                renderer.forceRender = false;
                renderer.forceUpdate = false;
            }
            if (!offscreen && texture != null) {
                if (screenQuad == null) {
                    screenQuad = new TexturedQuadBuffer(TexturedQuadBuffer.quadVertices, false);
                    screenProgram = new GDLShapeScript();
                }
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glViewport(0, 0, viewWidth, viewHeight);
                screenQuad.bindAttributes(screenProgram);
                screenProgram.bindTexture(texture);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                screenQuad.disableAttributes();
                BaseGlDrawable.checkGlError();
            }
            return texture;
        } finally {
            isRendering = false;
        }
    }
}
