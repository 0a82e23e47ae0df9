/*
 * Choreographer frame callback that runs block with the frame time and resumes continuation with
 * the value it returns. If block throws, the exception is wrapped in a Failure and passed on
 * instead, so each frame callback resumes the continuation once either way.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameResumer implements Choreographer.FrameCallback {
    public final ActionFunction block;
    public final Continuation2 continuation;

    public FrameResumer(Continuation2 continuation, FrameAwaitElement element, ActionFunction block) {
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        ActionFunction block = this.block;
        Object result;
        try {
            result = block.invoke(frameTimeNanos);
        } catch (Throwable e) {
            result = new Failure(e);
        }

        continuation.resumeWith(result);
    }
}
