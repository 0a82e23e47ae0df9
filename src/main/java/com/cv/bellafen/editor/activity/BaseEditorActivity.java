/*
 * Gives each editor activity its own EventBus, separate from the default one, and a StateHandler
 * built on that bus in onCreate. In onStart, before super.onStart, each BindableSetting in the
 * handler's states map is registered on the bus. In onStop they are unregistered and the bus's
 * sticky events are dropped. onPause clears and releases the shared GL context while holding the
 * handler's lock. The base context is wrapped by LanguageHelper before anything else runs.
 */
package com.cv.bellafen.editor.activity;

import android.content.Context;
import android.os.Bundle;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;

import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

import unnamed.AppInitializer;
import unnamed.BindableSetting;

import unnamed.ErrorLogger;
import unnamed.GlContextManager;
import unnamed.LanguageHelper;
import unnamed.OrientationMetadata;
import unnamed.StateHandler;

public class BaseEditorActivity extends BaseActivity {

    public EventBus eventBus;
    public StateHandler stateHandler;

    /**
     * Lazily creates the bus on first call, so it is usable before onCreate. The builder is set
     * to neither log nor post subscriber exceptions and not to log events without subscribers.
     */
    public final EventBus getEventBus() {
        if (this.eventBus == null) {
            EventBus defaultInstance = EventBus.getDefault();
            EventBusBuilder holder = EventBus.builder();
            holder.logSubscriberExceptions(false);
            holder.logNoSubscriberMessages(false);
            holder.sendSubscriberExceptionEvent(false);
            this.eventBus = holder.build();
        }
        return this.eventBus;
    }

    /**
     * Before onCreate this logs and returns null. onStart and onStop read .states on the result
     * inside a try, so a null there is logged rather than crashing the activity.
     */
    public final StateHandler getStateHandler() {
        if (this.stateHandler != null) {
            return this.stateHandler;
        }
        ErrorLogger.log("Called getStateHandler before activity onCreate method", null);
        return null;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrapContext(newBase, ModuleAppConfig.instance.getPreferenceHelper()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is built on getEventBus(), so the states and the activity post and receive
        // on one bus. A handler that already exists is kept.
        if (this.stateHandler == null) {
            this.stateHandler = new StateHandler(getEventBus());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StateHandler stateHandler = this.stateHandler;
        if (stateHandler == null) {
            return;
        }
        // The static GlContextManager.instance is nulled before the old manager's GL state is
        // released, all under the handler's lock. A later reader of the static therefore finds
        // null rather than a released manager.
        synchronized (stateHandler) {
            GlContextManager manager = GlContextManager.instance;
            GlContextManager.instance = null;
            if (manager != null && manager.glState != null) {
                manager.glState.release();
            }
        }
    }

    @Override
    public void onStart() {
        try {
            HashMap<String, BindableSetting> states = getStateHandler().states;
            if (states != null) {
                for (BindableSetting state : states.values()) {
                    try {
                        // EventBus throws when an object is registered twice or has no @Subscribe
                        // methods. The isRegistered check and the per-state catch let the
                        // remaining states still register when one fails.
                        if (!getEventBus().isRegistered(state)) {
                            getEventBus().register(state);
                        }
                    } catch (Exception unused) {
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        try {
            HashMap<String, BindableSetting> states = getStateHandler().states;
            if (states != null) {
                for (BindableSetting state : states.values()) {
                    // Unlike onStart, one failure here ends the loop and is logged by the outer
                    // catch.
                    if (getEventBus().isRegistered(state)) {
                        getEventBus().unregister(state);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        EventBus bus = getEventBus();
        // Sticky events are cleared so they are not delivered again when subscribers re-register
        // in the next onStart. This clears only this activity's bus, not the default one.
        synchronized (bus) {
            bus.removeAllStickyEvents();
        }
        super.onStop();
    }
}
