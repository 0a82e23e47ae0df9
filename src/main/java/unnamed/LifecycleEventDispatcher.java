/*
 * Forwards a lifecycle event to its observer. During the callback, currentState is the lower of
 * the old state and the event's target state, or the old state when the target is null. After the
 * callback, currentState is the target state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventDispatcher {
    public StateChangeObserver observer;
    public Lifecycle.State currentState;

    public final void dispatchEvent(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.State newState = event.getTargetState();
        Lifecycle.State state = this.currentState;
        this.currentState = newState != null && newState.compareTo(state) < 0 ? newState : state;
        this.observer.onStateChanged(source, event);
        this.currentState = (newState);
    }
}
