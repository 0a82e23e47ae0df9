/*
 * StateObserver that builds an EventDispatcher around a DispatchingCallback for its owner,
 * enqueues itself on it and keeps the dispatcher; state changes are ignored.
 */
package unnamed;

public final class ManagedStream extends StateObserver {
    public final EventDispatcher stateHolder;

    public ManagedStream(StreamOwner owner) {
        EventDispatcher eventDispatcher = new EventDispatcher(new DispatchingCallback(owner, 21));
        eventDispatcher.enqueue(this);
        this.stateHolder = eventDispatcher;
    }

    @Override // unnamed.StateObserver
    public final void onStateChanged(boolean state) {
    }
}
