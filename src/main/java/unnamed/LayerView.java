/*
 * Base class for overlay views that draw into editor textures. Each invalidate also schedules an
 * update: it runs onUpdate when active, posts a RefreshEvent on the editor's event bus and queues
 * refreshTask on the view. The dirty flag lets only one such update through until something sets
 * it again; requests in between only set pendingInvalidate. In export mode the reported size comes
 * from the export fields, otherwise from bounds. ScriptedLayerRenderer fills both before calling
 * prepareDraw and drawTo.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public abstract class LayerView extends BaseView implements OverlayView {
    public float exportWidth;
    public float exportHeight;
    public boolean exportMode = false;
    public final ViewTransform currentTransform = new ViewTransform();
    public final ViewTransform baseTransform = new ViewTransform();
    public final Rect bounds = new Rect();
    /**
     * Volatile so that writes are seen across threads; it starts true so the first scheduleUpdate
     * goes through.
     */
    public volatile boolean dirty = true;
    public volatile boolean pendingInvalidate = false;
    public final RefreshRunnable refreshTask = new RefreshRunnable(this, 2);
    public boolean cacheable = true;
    /** The editor's crop and view state, read when attached. */
    public CropController cropController;

    public LayerView(Context context) {
        super(context);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    @Deprecated
    public void setLayerContainerCallback(LayerContainerCallback callback) {
    }

    public abstract void drawTo(Texture targetTexture);

    @Override
    public final void invalidate() {
        super.invalidate();
        this.scheduleUpdate();
    }

    @Override
    public final void postInvalidate() {
        super.postInvalidate();
        this.scheduleUpdate();
    }

    // Posts one refresh at a time; further requests only mark a pending invalidate
    public void scheduleUpdate() {
        // Nothing in this method sets dirty back to true, so a second call before that happens
        // only records pendingInvalidate.
        if (this.dirty) {
            this.dirty = false;
            if (active) {
                this.onUpdate();
            }
            // ScriptedLayerRenderer subscribes to RefreshEvent and requests a render when it
            // arrives.
            getStateHandler().eventBus.post(new RefreshEvent());
            this.post(this.refreshTask);
        } else {
            this.pendingInvalidate = true;
        }
    }

    public int getCalculatedHeight() {
        // The cast truncates, so an export height of 1080.9 gives 1080.
        return this.exportMode ? (int) this.exportHeight : this.bounds.height();
    }

    public int getCalculatedWidth() {
        return this.exportMode ? (int) this.exportWidth : this.bounds.width();
    }

    @Override
    public boolean canAccept(TouchInput motionEvent) {
        return false;
    }

    @Override
    public void setItem(TouchInput motionEvent) {
    }

    @Override
    public void attachStateHandler(StateHandler stateHandler) {
        super.attachStateHandler(stateHandler);
        // Fetched after the base class attaches the handler; cropController stays null until this
        // runs.
        cropController = stateHandler.getState(CropController.class);
    }

    /** The editor's pooled frame buffers. */
    public final FrameBufferPool getBufferPool() {
        return getStateHandler().getState(FrameBufferPool.class);
    }

    public void requestRedraw() {
        this.scheduleUpdate();
    }

    public float getExportHeight() {
        return this.exportHeight;
    }

    public float getExportWidth() {
        return this.exportWidth;
    }

    public void setExportHeight(int height) {
        this.exportHeight = height;
    }

    public void setExportMode(boolean exportMode) {
        this.exportMode = exportMode;
    }

    public void setExportWidth(float width) {
        this.exportWidth = width;
    }

    public abstract void prepareDraw();

    @Override
    public abstract void setImageRect(Rect imageRect);

    @Override
    public void setTransformation(ViewTransform transform) {
        // Both transforms get the same values, so the base transform starts equal to the current
        // one.
        this.currentTransform.set(transform);
        this.baseTransform.set(transform);
    }
}
