/*
 * A ChannelHolder flow whose collectInto hands the collector straight to the wrapped upstream
 * flow. create builds a copy around the same flow with a new context, capacity and overflow
 * policy.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class CollectingChannelFlow extends ChannelHolder {
    @Override
    public final ChannelFlowSpec create(Context context, int i, BufferOverflow bufferOverflow) {
        return new CollectingChannelFlow(i, context, this.flow, bufferOverflow);
    }

    @Override
    public final Flow upstream() {
        return this.flow;
    }

    public CollectingChannelFlow(int i, Context context, Flow flow, BufferOverflow bufferOverflow) {
        super(i, context, flow, bufferOverflow);
    }

    @Override
    public final Object collectInto(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.flow.collect(flowCollector, continuation);
        // The suspension marker is passed back so the caller suspends; any finished result becomes
        // Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
