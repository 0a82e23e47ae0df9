package unnamed;

/**
 * One step of the editor's render chain (SceneRenderer): takes the texture of the step before and
 * returns its own output. The host binds it to the editor's state (bindState), sets it up on the GL
 * thread (setup), sizes it (width, height) and tells it when the frame is an export.
 */
public abstract class BaseRenderer {
    /** The editor's state handler, set by the host before bindState. */
    public StateHandler host;
    /** The chain that runs this step; asked for a new frame by requestRender. */
    public SceneRenderer scene;
    public int width;
    public int height;
    /** Export size of the source image (export frames only). */
    public int exportWidth;
    public int exportHeight;
    /** The frame is the full-size export, not the on-screen preview. */
    public boolean exportMode = false;
    /** The input texture is handed over to this step, which may draw into it or free it. */
    public boolean ownsInput = false;
    /** A disabled step passes its input through. */
    public boolean enabled = true;
    /** The user compares with the original: steps show the unedited image. */
    public boolean showOriginal = false;
    /** Set once release() ran. */
    public boolean released = false;
    /** Redraw on the next frame (size or input changed). */
    public boolean forceRender = false;
    public boolean forceUpdate = false;
    /** A region of the output is marked for a redraw. */
    public boolean regionDirty = false;
    /** The output of the last frame. */
    public Texture cachedResult;

    public abstract void bindState(StateHandler stateHandler);

    /** Creates the GL objects (GL thread). */
    public abstract void setup();

    public abstract Texture render(Texture input);

    /** Frees the GL objects (GL thread). */
    public abstract void release();

    public final FrameBufferPool getBufferPool() {
        return host.getState(FrameBufferPool.class);
    }

    /** Asks for a new frame of the chain. */
    public void requestRender() {
        forceRender = true;
        if (scene != null) {
            scene.requestRender();
        }
    }

    /** Redraws the marked region with the next frame. */
    public void refreshRegion() {
        regionDirty = true;
        requestRender();
    }

    /** Ends this step's frame: the output is up to date. */
    public void finishFrame() {
        BaseGlDrawable.checkGlError();
        forceRender = false;
        forceUpdate = false;
    }
}
