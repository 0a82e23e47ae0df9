/*
 * A Runnable that carries a stream status, an RPC progress value and a MediaItemInfo. When run, it
 * marks the owner's delegate HedgedCall closed and passes the three values to that call's listener
 * through onClosed. All three index branches do the same work, so index does not change the
 * outcome.
 */
package unnamed;

import io.grpc.internal.ClientStreamListener$RpcProgress;

public final class RpcProgressRunnable implements Runnable{
    public final int index;

    public final CacheOwner owner;
    public final StreamStatus transport;
    public final ClientStreamListener$RpcProgress progress;
    public final MediaItemInfo stream;

    public RpcProgressRunnable(CacheOwner hash, final StreamStatus entity, ClientStreamListener$RpcProgress flags, final MediaItemInfo collection, int e) {
        this.index = e;

        this.owner = hash;
        this.transport = entity;
        this.progress = flags;
        this.stream = collection;
    }

    @Override
    public final void run() {
        int i = this.index;
        MediaItemInfo response = this.stream;
        ClientStreamListener$RpcProgress videoBitrateInfo = this.progress;
        StreamStatus entity = this.transport;

        CacheOwner hash = this.owner;
        HedgedCall hedgedCall;
        switch (i)
        {
            case 0:

                // The delegate must be a HedgedCall, or the cast throws ClassCastException before
                // any state changes.
                hedgedCall = (HedgedCall) hash.delegate;
                // closed is set before onClosed, so the listener and anything it triggers already
                // see the call as closed.
                hedgedCall.closed = true;
                hedgedCall.listener.onClosed(entity, videoBitrateInfo, response);
                break;

            case 1:
                hedgedCall = (HedgedCall) hash.delegate;
                hedgedCall.closed = true;
                hedgedCall.listener.onClosed(entity, videoBitrateInfo, response);
                break;
            default:
                hedgedCall = (HedgedCall) hash.delegate;
                hedgedCall.closed = true;
                hedgedCall.listener.onClosed(entity, videoBitrateInfo, response);
                break;
        }

    }
}
