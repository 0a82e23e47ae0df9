/*
 * Passes each onStateChanged call, with both arguments unchanged, to the Continuation2 given at
 * construction.
 */
package unnamed;

public final class ListenerForwarder implements ViewStateListener2 {
    public final Continuation2 delegate;

    public ListenerForwarder(Continuation2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onStateChanged(ViewState state, int i) {
        this.delegate.onStateChanged(state, i);
    }
}
