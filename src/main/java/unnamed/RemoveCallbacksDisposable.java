/*
 * Disposing removes pending posts of the callback from the host's handler; a post that already ran
 * is unaffected.
 */
package unnamed;

public final class RemoveCallbacksDisposable implements Disposable {

    public final ComposeHostView host;

    public final Runnable callback;

    public RemoveCallbacksDisposable(ComposeHostView composeHostView, Runnable runnable) {
        this.host = composeHostView;
        this.callback = runnable;
    }

    @Override
    public final void dispose() {
        this.host.handler.removeCallbacks(this.callback);
    }
}
