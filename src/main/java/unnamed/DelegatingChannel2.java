/*
 * Wraps a gRPC internal channel object and forwards call creation, idling, state queries and
 * state-change callbacks to it. Each instance registers a ChannelReference with the static
 * reference queue and map that every instance shares; shutdown marks that reference released and
 * clears it before shutting the delegate down.
 */
package unnamed;

import io.grpc.ConnectivityState;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class DelegatingChannel2 extends ChannelBase {
    public static final ReferenceQueue referenceQueue = new ReferenceQueue();
    public static final ConcurrentHashMap referenceMap = new ConcurrentHashMap<>();
    public static final Logger logger = Logger.getLogger(DelegatingChannel2.class.getName());
    public final io.grpc.internal.f delegate;
    public final ChannelReference cleaner;

    public DelegatingChannel2(io.grpc.internal.f delegate) {
        this.delegate = delegate;
        this.cleaner = new ChannelReference(this, delegate, referenceQueue, referenceMap);
    }

    @Override
    public final ChannelCall newCall(RenderContext methodDescriptor, CallSettings callOptions) {
        // New calls come from the delegate's C field, not from the delegate itself.
        return this.delegate.C.newCall(methodDescriptor, callOptions);
    }

    @Override
    public final void enterIdle() {
        this.delegate.enterIdle();
    }

    @Override
    public final ConnectivityState getState() {
        return this.delegate.getState();
    }

    @Override
    public final void notifyWhenStateChanged(ConnectivityState source, ChannelRunnable callback) {
        this.delegate.notifyWhenStateChanged(source, callback);
    }

    @Override
    public final ChannelBase shutdown() {
        ChannelReference reference = this.cleaner;
        // getAndSet lets the release and clear happen at most once, even if shutdown runs again or
        // on several threads.
        if (!reference.released.getAndSet(true)) {
            reference.clear();
        }
        this.delegate.shutdown();
        // Returns the delegate, not this wrapper.
        return this.delegate;
    }

    @Override
    public final String toString() {
        BytecodeEditor helper = DebugFlags.toStringHelper(this);
        helper.add(this.delegate, "delegate");
        return helper.toString();
    }
}
