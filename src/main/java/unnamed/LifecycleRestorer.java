/*
 * Reacts to lifecycle events in one of several ways chosen by `kind`, with a single untyped target
 * cast per kind. Kind 0 waits for ON_CREATE, reads the bundle saved under the restarter key, loads
 * and instantiates each listed class through its no-argument constructor, then attaches every view
 * model in the owner's store to its saved-state registry. Kind 1 makes sure the activity's view
 * model store exists, and kind 3 dispatches a page-selected call with false on every event. Any
 * other kind calls handle() on ON_CREATE. Both kind 0 and the default treat any other first event
 * as an error.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public final class LifecycleRestorer implements LifecycleStateObserver {

    /**
     * Chooses the branch in onStateChanged; values above 3 take the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: saved-state owner for 0, ComponentActivity for 1, TypeHolder array
     * for 2, page helper for 3, recreate handler otherwise.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public LifecycleRestorer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner lifecycleProvider, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                SavedStateOwner savedStateOwner = (SavedStateOwner) this.target;
                // Any event other than ON_CREATE falls through to the assertion error below.
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycleProvider.getLifecycle().d(this);
                    // When nothing was saved under this key the result is null and the handler
                    // simply returns.
                    Bundle consumeRestoredStateForKey = savedStateOwner.getSavedStateRegistry().readState("androidx.savedstate.Restarter");
                    if (consumeRestoredStateForKey != null) {
                        List<String> stringArrayList = consumeRestoredStateForKey.getStringArrayList("classes_to_restore");
                        if (stringArrayList != null) {
                            for (String str : stringArrayList) {
                                Class<? extends SavedStateSaver> asSubclass;
                                try {
                                    // Loads without running static initializers; a class that is
                                    // not a SavedStateSaver makes asSubclass throw
                                    // ClassCastException, which is not caught here.
                                    asSubclass = Class.forName(str, false, LifecycleRestorer.class.getClassLoader()).asSubclass(SavedStateSaver.class);
                                } catch (ClassNotFoundException e3) {
                                    // Returning here ends the whole handler, so any names after
                                    // the missing class are not processed.
                                    Utils2.logWarning(Texts.concat("Class ", str, " wasn't found"), e3);
                                    return;
                                }
                                Constructor<? extends SavedStateSaver> declaredConstructor;
                                try {
                                    declaredConstructor = asSubclass.getDeclaredConstructor(new Class[0]);
                                } catch (NoSuchMethodException e2) {
                                    // A missing no-argument constructor is not logged and skipped
                                    // but thrown, with the lookup failure as its cause.
                                    throw new IllegalStateException("Class " + asSubclass.getSimpleName() + " must have default constructor in order to be automatically recreated", e2);
                                }
                                // Makes non-public no-argument constructors usable too.
                                declaredConstructor.setAccessible(true);
                                try {
                                    SavedStateSaver newInstance = declaredConstructor.newInstance(new Object[0]);
                                } catch (Exception e) {
                                    Utils2.logWarning(Texts.append("Failed to instantiate ", str), e);
                                    return;
                                }
                                // An owner without a view model store gets an illegal-state error
                                // naming the owner.
                                if (savedStateOwner instanceof ViewModelStoreProvider) {
                                    ViewModelRegistry viewModelStore = ((ViewModelStoreProvider) savedStateOwner).getViewModelStore();
                                    StateRegistry savedStateRegistry = savedStateOwner.getSavedStateRegistry();
                                    LinkedHashMap map = viewModelStore.map;
                                    // Iterating a copy of the key set keeps the loop unaffected by
                                    // changes made to the map while it runs.
                                    for (String key : new HashSet<String>(map.keySet())) {
                                        StoredModel storedModel = (StoredModel) map.get(key);
                                        if (storedModel != null) {
                                            ImageSettings.attachSavedStateViewModel(storedModel, savedStateRegistry, savedStateOwner.getLifecycle());
                                        }
                                    }
                                    // With an empty store, say after all models were cleared, the
                                    // registry is not asked to restore state.
                                    if (!new HashSet<String>(map.keySet()).isEmpty()) {
                                        savedStateRegistry.restoreState();
                                    }
                                } else {
                                    CoroutineErrors.throwIllegalState(savedStateOwner, "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: ");
                                    return;
                                }
                            }
                            return;
                        }
                        // A bundle that exists but lacks the string list under
                        // "classes_to_restore" is an error, not an empty restore.
                        ErrorUtils.throwIllegalStateMessage("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                    }
                    return;
                }
                ErrorUtils.throwAssertionError("Next event must be ON_CREATE");
                return;
            case 1:
                ComponentActivity componentActivity = (ComponentActivity) this.target;
                // Ensures the store first, then passes this observer to the lifecycle's d method.
                ComponentActivity._access$ensureViewModelStore(componentActivity);
                componentActivity.getLifecycle().d(this);
                return;
            case 2:
                new HashMap();
                TypeHolder[] typeHolderArr = (TypeHolder[]) this.target;
                if (typeHolderArr.length > 0) {
                    TypeHolder typeHolder = typeHolderArr[0];
                    throw null;
                } else if (typeHolderArr.length > 0) {
                    TypeHolder typeHolder2 = typeHolderArr[0];
                    throw null;
                } else {
                    return;
                }
            // Ignores the event type, so every lifecycle event triggers the dispatch.
            case 3:
                ((FragmentPageHelper) this.target).dispatchPageSelected(false);
                return;
            default:
                // Only ON_CREATE runs the handler; any other event raises an illegal-state error
                // with the event appended to the message.
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycleProvider.getLifecycle().d(this);
                    ((RecreateHandler) this.target).handle();
                    return;
                }
                CoroutineErrors.throwIllegalState(event, "Next event must be ON_CREATE, it was ");
                return;
        }
    }
}
