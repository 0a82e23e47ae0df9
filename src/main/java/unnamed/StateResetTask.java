/*
 * A timer task that clears its owner's pendingRefresh flag, but only while the controller is idle
 * or finished; in any other phase it returns and leaves the flag as it was.
 */
package unnamed;

import java.util.TimerTask;

public final class StateResetTask extends TimerTask {
    public final ScriptedLayerRenderer owner;

    public StateResetTask(ScriptedLayerRenderer scriptedLayerRenderer) {
        owner = scriptedLayerRenderer;
    }

    @Override
    public final void run() {
        ScriptedLayerRenderer owner = this.owner;
        RenderPhase state = owner.controller.state;
        if (state != RenderPhase.IDLE && state != RenderPhase.FINISHED) {
            return;
        }
        owner.pendingRefresh = false;
    }
}
