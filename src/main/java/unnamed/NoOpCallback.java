/*
 * Shared CompletionCallback whose onFinished and cancel are both empty, so passing INSTANCE makes
 * completion and cancellation have no effect.
 */
package unnamed;

public final class NoOpCallback implements CompletionCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onFinished() {

    }

    @Override
    public final void cancel() {

    }
}
