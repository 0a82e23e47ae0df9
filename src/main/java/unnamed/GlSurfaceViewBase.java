package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Base of the editor's GL views (set up by GlLayerHandle: EGL context factory, renderer, render
 * mode): while attached it is bound to the editor's StateHandler, which delivers its @Subscribe
 * events.
 */
public abstract class GlSurfaceViewBase extends GLSurfaceView {
    /** The editor's state, set while attached. */
    public StateHandler stateHolder;
    public boolean isAttached = false;
    /** Post a RenderRequestEvent with every requested frame. */
    public boolean notifyOnRender = false;

    public GlSurfaceViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateHandler getStateHandler() {
        if (stateHolder == null) {
            stateHolder = StateHandler.fromContext(getContext());
        }
        return stateHolder;
    }

    /** Runs the task on this view's GL thread. */
    public final void runOnGlThread(Runnable task) {
        queueEvent(task);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StateHandler handler = getStateHandler();
        if (handler != null) {
            handler.register(this);
        }
        isAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        isAttached = false;
        if (stateHolder != null) {
            stateHolder.unregister(this);
        }
        super.onDetachedFromWindow();
    }
}
