package unnamed;

import android.content.Context;

import com.cv.bellafen.editor.activity.BaseEditorActivity;

import java.util.HashMap;
import java.util.HashSet;
import org.greenrobot.eventbus.EventBus;

/**
 *  <p>
 *  a generic Manager instance that holds state for UI instances.
 *  Getting an already built object returns a singleton state object.
 *  It also registers and un-registers receivers on the event bus.</p>
 */
public final class StateHandler {
    public final StateSet stateSet;
    public final EventBus eventBus;
    public final HashMap states;
    /** Drawn by LayerContainerView above every layer. */
    public final HashSet<Overlay> overlays = new HashSet<>();

    public StateHandler(EventBus eventBus) {
        StateSet set = new StateSet();
        set.members = new HashSet<>();
        this.stateSet = set;
        this.states = new HashMap();
        this.eventBus = eventBus;
    }

    /**
     * static function to get the state handler from the context
     *
     * @param ctx The context that holds the state handler.
     * @return the state handler, or null if the context has none
     */
    public static StateHandler fromContext(Context ctx) {
        // Only a BaseEditorActivity holds a handler; any other context, including a wrapper around
        // one, is reported and gives null.
        BaseEditorActivity c = ctx instanceof BaseEditorActivity ? (BaseEditorActivity) ctx : null;
        if (c != null)
            return c.getStateHandler();
        AppLog.log("State Handler not found");
        return null;
    }

    /**
     * Provides a singleton instance of a state object
     *
     * @param clazz the class of the setting object to be fetched
     * @return If successful the desired setting object is returned, else null
     */

    @SuppressWarnings("unchecked")
    public final <T> T getState(Class<T> clazz) {
        if (clazz == null) return null;
        // A hit on this unlocked read returns at once; only a miss falls through to the locked
        // re-check and creation.
        BindableSetting bindableSetting = (BindableSetting) this.states.get(clazz);
        if (bindableSetting == null) {
            // The re-check and the insert below both run under the map's own lock, so the two
            // exclude each other.
            synchronized (this.states) {
                bindableSetting = (BindableSetting) this.states.get(clazz);
            }
            if (bindableSetting == null) {
                try {
                    // Needs a public no-argument constructor; any failure is logged twice and the
                    // caller gets null.
                    bindableSetting = (BindableSetting) clazz.newInstance();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    AppLog.log(String.valueOf(e));
                    return null;
                }
                synchronized (this.states) {
                    // Keyed by the runtime class of the new object, not by the requested class, so
                    // a subclass instance is stored under its own class.
                    BindableSetting prevSetting = (BindableSetting) this.states.get(bindableSetting.getClass());
                    if (prevSetting == null) {
                        // The entry is stored before onBind runs, so a nested getState for the
                        // same class during binding finds this object rather than building
                        // another.
                        this.states.put(bindableSetting.getClass(), bindableSetting);
                        bindableSetting.onBind(this);
                        // The initial state is saved only after onBind, so it includes whatever
                        // binding sets up.
                        if (bindableSetting instanceof LayerBase) {
                            ((LayerBase) bindableSetting).saveInitState();
                        }
                    } else {
                        bindableSetting = prevSetting;
                    }
                }
                // If another thread stored an instance first, the stored one is returned and the
                // freshly built object is dropped.
                return (T) bindableSetting;
            }
        }
        return (T) bindableSetting;
    }

    //registers an event-bus receiver
    public final void register(Object receiver) {
        try {
            // The registration check avoids a second register of the same receiver; any exception
            // from the bus is swallowed.
            if (!this.eventBus.isRegistered(receiver)) {
                this.eventBus.register(receiver);
            }

        } catch (Exception ex) {

        }
    }

    //un-registers an event-bus receiver
    public final void unregister(Object receiver) {
        try {
            // Unregistering an object that was never registered is skipped; any exception from the
            // bus is swallowed.
            if (this.eventBus.isRegistered(receiver)) {
                this.eventBus.unregister(receiver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void finalize() {
        // Clears the shared GL manager so the same GL state is released at most once, even if
        // several handlers are finalized.
        synchronized (this) {
            GlContextManager pressureLeakedContext = GlContextManager.instance;
            GlContextManager.instance = null;
            if (pressureLeakedContext != null) {
                EglResources glState = pressureLeakedContext.glState;
                if (glState != null) {
                    glState.release();
                }
            }
        }
    }
}
