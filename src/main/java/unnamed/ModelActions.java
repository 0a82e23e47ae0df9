package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * What a setting model runs after one of its saved states was restored (LayerBase.runActions): the
 * actions class named in the model's constructor is created, registered on the editor's event bus
 * and then posts the model's change events, so the views follow the restored values.
 */
public interface ModelActions {
    void register(EventBus eventBus);

    void dispatch(EventBus eventBus);
}
