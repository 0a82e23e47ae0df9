/*
 * Frame callback that runs a function with the frame time and resumes a continuation with what
 * that function returns.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameContinuation implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;
    public final ContentFunction onFrame;

    public FrameContinuation(CancellableContinuation cancellableContinuation, FrameClock frameClock, ContentFunction contentFunction) {
        this.continuation = cancellableContinuation;
        this.onFrame = contentFunction;
    }

    @Override
    public final void doFrame(long j) {
        ContentFunction onFrame = this.onFrame;
        Object result;
        // A throwing function still resumes the continuation, with the failure wrapped in
        // ResultFailure instead of escaping doFrame.
        try {
            result = onFrame.invoke(j);
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        this.continuation.resumeWith(result);
    }
}
