package unnamed;

import org.greenrobot.eventbus.EventBus;

/** A render state's actions (brush, focus): after a restored (undone) state the editor view is redrawn. */
public class BrushStateType implements ModelActions {
    @Override
    public final void register(EventBus eventBus) {
    }

    @Override
    public final void dispatch(EventBus eventBus) {
        eventBus.post(new RenderRequestEvent());
    }
}
