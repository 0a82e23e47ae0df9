package unnamed;

/**
 * Posted after a view scheduled a refresh. Kind 2 (LayerView): lets the next refresh through and
 * runs the one that was asked for meanwhile. (CropImageController holds a kind-14 instance that it
 * never posts.)
 */
public final class RefreshRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public RefreshRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            LayerView view = (LayerView) owner;
            view.dirty = true;
            if (view.pendingInvalidate) {
                view.pendingInvalidate = false;
                view.scheduleUpdate();
            }
        }
    }
}
