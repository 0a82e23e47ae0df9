/*
 * Completion listener that ignores start, clear, reset and failure events and runs the wrapped
 * action on every onFinished, so a failure never triggers the action.
 */
package unnamed;

public final class RunnableCompletionListener implements CompletionListener {

    public final Runnable action;

    public RunnableCompletionListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onStarted(ListenerTarget target) {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onFinished(ListenerTarget target) {
        action.run();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onFailed(ListenerTarget target) {
    }
}
