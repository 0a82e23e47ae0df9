/*
 * Event consumer that, for the session's currently active entry, posts a DelayedRunnable2 carrying
 * timeMs to the owning service's handler.
 */
package unnamed;

import android.os.Handler;

public final class HandlerPostCallback implements PlayerEventConsumer {
    public final long timeMs;

    @Override // unnamed.PlayerEventConsumer
    public final void invoke(Object obj) {
        TypedPair pair = (TypedPair) obj;
        RequestSession session = pair.first;
        // Identity check: a pair that is no longer the session's active entry is ignored, as is a
        // missing holder or handler.
        if (pair == session.activeEntry) {
            SessionHolder2 holder = session.holder;
            if (holder != null) {
                HandlerHolder2 handlerHolder = ((ServiceWrapper) holder.owner).handlerHolder;
                Handler handler = handlerHolder.handler;
                if (handler != null) {
                    handler.post(new DelayedRunnable2(handlerHolder, this.timeMs));
                }
            }

        }
    }

    public HandlerPostCallback(long timeMs) {

        this.timeMs = timeMs;
    }
}
