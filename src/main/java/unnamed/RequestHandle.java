/*
 * Base for handles held in an event dispatcher's group; subclasses supply the add, remove, start
 * and stop callbacks. detach unregisters the handle from the dispatcher's handler set and queue
 * state, then drains the queue. setEnabled drains only when the flag really changes.
 */
package unnamed;

public abstract class RequestHandle {
    public boolean enabled;
    public RequestCallbacks callbacks;
    public EventDispatcher group;

    public abstract void onAdded(NavigationEvent navigationEvent);

    public abstract void onRemoved(NavigationEvent navigationEvent);

    public abstract void onStart();

    public abstract void onStop();

    public final void detach() {
        EventDispatcher eventDispatcher = this.group;
        // remove returns false when the handle is not registered, so a second detach does nothing.
        if (eventDispatcher != null && eventDispatcher.handlers.remove(this)) {
            DispatchState dispatchState = eventDispatcher.handlerQueue;
            // getClass acts as a null check on the dispatch state before its fields are touched.
            dispatchState.getClass();
            // clear the in-flight state if this handle was the current one
            if (equals(dispatchState.current)) {
                if (dispatchState.currentIndex == -1) {
                    onStart();
                }
                dispatchState.current = null;
                dispatchState.currentIndex = 0;
                dispatchState.pending = null;
            }
            dispatchState.registered.remove(this);
            dispatchState.queued.remove(this);
            this.group = null;
            // The drain runs only after the handle is gone from every collection, so it cannot be
            // picked again.
            dispatchState.drain();
        }
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            EventDispatcher eventDispatcher = this.group;
            if (eventDispatcher != null) {
                DispatchState dispatchState = eventDispatcher.handlerQueue;
                // Unlike detach, a missing dispatch state is tolerated here, and only the flag
                // change is recorded.
                if (dispatchState == null) {
                    return;
                }
                dispatchState.drain();
            }
        }
    }
}
