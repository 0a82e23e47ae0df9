/*
 * Wraps another state flow, passing collect and getValue straight through to it. When asked to
 * fuse, it keeps itself for small or default capacities with DROP_OLDEST; any other request is
 * handed to FlowFusion.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFlowDelegate implements ValueStateFlow, ValueFlow, FusibleSource {
    public final ValueStateFlow upstream;

    public ChannelFlowDelegate(MutableValueFlow cu) {
        this.upstream = cu;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation3 e) {
        return upstream.collect(collector, e);
    }

    @Override
    public final ValueFlow fuse(Continuation4 coroutineContext, int capacity, BufferOverflow overflow) {
        // Capacity 0, 1 or -2 combined with DROP_OLDEST returns this; every other combination
        // builds a fused flow.
        return (capacity >= 0 && capacity < 2 || capacity == -2) && overflow == BufferOverflow.DROP_OLDEST ? this : FlowFusion.fuseFlow(this, coroutineContext, capacity, overflow);
    }

    @Override
    public final Object getValue() {
        return upstream.getValue();
    }
}
