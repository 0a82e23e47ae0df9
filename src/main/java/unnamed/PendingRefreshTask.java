package unnamed;

import java.util.TimerTask;

/**
 * Scheduled by ScriptedLayerRenderer 100 ms after a layer was enabled or disabled: ends the refresh
 * that redraws every layer and asks for the next frame.
 */
public final class PendingRefreshTask extends TimerTask {
    public final ScriptedLayerRenderer renderer;

    public PendingRefreshTask(ScriptedLayerRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.pendingRefresh = false;
        renderer.requestRender();
    }
}
