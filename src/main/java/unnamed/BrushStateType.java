package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The brush tool's state actions: after a restored (undone) state the editor view is redrawn. */
public class BrushStateType implements ModelActions {
    @Override
    public final void register(EventBus eventBus) {
    }

    @Override
    public final void dispatch(EventBus eventBus) {
        eventBus.post(new RenderRequestEvent());
    }
}
