package unnamed;

/**
 * A text layer's main-thread steps (posted on GlContextManager.mainHandler). Kind 0 (layoutTask,
 * posted when a text render has finished): runs the layout that was asked for while the render was
 * busy, then redraws. Kind 1 (invalidateTask): lays the text out and renders it again.
 */
public final class DelayedRunnable implements Runnable {
    public final TextRenderer renderer;
    public final int kind;

    public DelayedRunnable(TextRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void run() {
        TextRenderer r = this.renderer;
        if (kind == 0) {
            if (r.redrawPending) {
                r.redrawPending = false;
                r.refreshText();
            }
            r.scheduleUpdate();
        } else {
            r.refreshText();
        }
    }
}
