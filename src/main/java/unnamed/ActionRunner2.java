/*
 * Runs the owning ScanHolder's callback when the handle stops; the added, start and removed events
 * do nothing except a null check on the removed event.
 */
package unnamed;

public final class ActionRunner2 extends RequestHandle {
    public final ScanHolder owner;

    public ActionRunner2(ScanHolder owner, RequestCallbacks callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
        this.enabled = false;
    }

    @Override // unnamed.RequestHandle
    public final void onAdded(NavigationEvent event) {
    }

    @Override // unnamed.RequestHandle
    public final void onRemoved(NavigationEvent event) {
        // Throws NullPointerException for a null event; nothing else uses the event.
        event.getClass();
    }

    @Override // unnamed.RequestHandle
    public final void onStart() {
    }

    @Override // unnamed.RequestHandle
    public final void onStop() {
        this.owner.callback.invoke();
    }
}
