/*
 * Runs one of several actions against a SubchannelOwner, chosen by the int given to the
 * constructor, so one Runnable type covers them all. Codes 0, 1 and 2 run the owner's task or
 * notify its listener of start or stop. Any other code removes the owner from its channel's
 * collection J and, when that leaves it empty, resets the channel state through the calls shown.
 */
package unnamed;

import java.util.Collection;

public final class DelegatingRunnable implements Runnable {
    public final SubchannelOwner owner;
    public final int callback;

    public DelegatingRunnable(SubchannelOwner subchannelOwner, int deadlineMap) {
        this.callback = deadlineMap;
        this.owner = subchannelOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 1 and 2 go through owner.listener, so that field must be set before this runs.
        switch (this.callback) {
            case 0:
                this.owner.runTask();
                return;
            case 1:
                this.owner.listener.onStart();
                return;
            case 2:
                this.owner.listener.onStop();
                return;
            default:
                SubchannelOwner subchannelOwner2 = this.owner;
                DelegatingChannel delegatingChannel = subchannelOwner2.channel;
                DelegatingChannel delegatingChannel2 = this.owner.channel;
                // When J is null, as it is once the last owner has been removed below, nothing is
                // done at all.
                Collection collection = delegatingChannel.channelImpl.J;
                if (collection != null) {
                    collection.remove(subchannelOwner2);
                    // The last owner is gone: release the channel's in-use state.
                    if (delegatingChannel2.channelImpl.J.isEmpty()) {
                        io.grpc.internal.f channel = delegatingChannel2.channelImpl;
                        channel.h0.v(channel.K, false);
                        io.grpc.internal.f channel2 = delegatingChannel2.channelImpl;
                        // Nulling J makes later runs of this default branch return early instead
                        // of repeating the release.
                        channel2.J = null;
                        // The final call happens only while the flag O is set.
                        if (channel2.O.get()) {
                            delegatingChannel2.channelImpl.N.L(io.grpc.internal.f.p0);
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
