/*
 * Runs one shutdown step, picked by action, on the owner's channel. Action 0 acts only when no
 * calls are pending: it clears the delegate reference if it still holds the initial pending
 * selector, then shuts the retriable-stream registry down with SHUTDOWN_STATUS. Action 1 clears
 * the reference the same way, cancels every queued call, shuts the registry down with
 * SHUTDOWN_NOW_STATUS, cancels each tracked stream and shuts the delayed transport down with that
 * status. Any other action calls o0 on the channel.
 */
package unnamed;

import io.grpc.internal.ManagedChannelImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ChannelShutdownTask implements Runnable {
    public final int action;

    public final DelegatingChannel owner;

    public ChannelShutdownTask(DelegatingChannel delegatingChannel, int i) {
        this.action = i;
        this.owner = delegatingChannel;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AtomicReference atomicReference = this.owner.delegateRef;
                ManagedChannelImpl channel = this.owner.channelImpl;
                if (channel.pendingCalls == null) {
                    Object obj = atomicReference.get();
                    Object pendingSelector = ManagedChannelImpl.INITIAL_PENDING_SELECTOR;
                    // Only the placeholder is cleared; a selector stored in its place stays.
                    if (obj == pendingSelector) {
                        atomicReference.set(null);
                    }
                    this.owner.channelImpl.uncommittedRetriableStreamsRegistry.onShutdown(ManagedChannelImpl.SHUTDOWN_STATUS);
                }
                break;
            case 1:
                if (this.owner.delegateRef.get() == ManagedChannelImpl.INITIAL_PENDING_SELECTOR) {
                    this.owner.delegateRef.set(null);
                }
                Collection calls = this.owner.channelImpl.pendingCalls;
                if (calls != null) {
                    for (QueuedCall call : (Collection<QueuedCall>) calls) {
                        call.cancel("Channel is forcefully shutdown", null);
                    }
                }
                FeatureFlags featureFlags = this.owner.channelImpl.uncommittedRetriableStreamsRegistry;
                CallStatus status = ManagedChannelImpl.SHUTDOWN_NOW_STATUS;
                featureFlags.onShutdown(status);
                ArrayList arrayList;
                Object lock = featureFlags.lock;
                synchronized (lock) {
                    // The set is copied under the registry lock and the streams are cancelled from
                    // the copy outside it, so cancel never runs while the lock is held.
                    arrayList = new ArrayList((HashSet) featureFlags.streams);
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((Renderer) it.next()).cancel(status);
                }
                ManagedChannelImpl shutdownChannel = (ManagedChannelImpl) featureFlags.channel;
                shutdownChannel.delayedTransport.shutdownNow(status);
                break;
            default:
                this.owner.channelImpl.o0();
                break;
        }
    }
}
