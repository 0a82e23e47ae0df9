/*
 * Base for settings bound to a StateHandler. onBind stores the handler and registers this setting
 * with it. After that, getStateModel looks up state objects by class through the handler, and
 * getEventBus falls back to the handler's bus when none was set directly.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public abstract class BindableSetting {

    private StateHandler stateHandler;
    private EventBus eventBus;
    boolean isConfigObject = false;

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public EventBus getEventBus() {
        if (eventBus != null) {
            return eventBus;
        }
        if (stateHandler != null) {
            return stateHandler.eventBus;
        }
        // Reached only when neither bus exists; the null return follows only if the helper
        // returns.
        ThrowHelper.throwIllegalState("This Setting should be bind before to get event bus");
        return null;
    }

    public <StateClass extends BindableSetting> StateClass getStateModel(Class<StateClass> stateClass) {
        if (stateHandler != null) {
            return (StateClass) stateHandler.getState(stateClass);
        }
        ThrowHelper.throwIllegalState("State first bind");
        return null;
    }

    public void onBind(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        this.stateHandler.register(this);
    }

}
