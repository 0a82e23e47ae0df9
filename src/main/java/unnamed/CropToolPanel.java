package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * CropEditorItem's actions after a restored state (undo/redo): the crop model and the crop bounds
 * are announced again, as setCropModel and setCropBounds announce them, so the crop views follow.
 */
public class CropToolPanel implements ModelActions {
    @Override
    public final void register(EventBus eventBus) {
    }

    @Override
    public final void dispatch(EventBus eventBus) {
        eventBus.post(new CropModelChangedEvent());
        eventBus.post(new CodeEvent(7));
    }
}
