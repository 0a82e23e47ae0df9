package unnamed;

/**
 * Posted by BaseGlRenderView after it requested a frame: lets the next request through and asks
 * for the frame that was missed meanwhile, if any.
 */
public final class FrameRunnable implements Runnable {
    public final BaseGlRenderView view;

    public FrameRunnable(BaseGlRenderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.renderRequested = true;
        if (view.dirty) {
            view.dirty = false;
            view.scheduleRender();
        }
    }
}
