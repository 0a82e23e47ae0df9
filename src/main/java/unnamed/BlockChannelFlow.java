/*
 * A channel flow whose values come from a stored coroutine block run against the producer scope.
 * Fusing keeps the same block and applies the new buffer settings.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public class BlockChannelFlow extends BaseChannelFlow {
    public final CoroutineFunction block;

    public BlockChannelFlow(CoroutineFunction coroutineFunction, Continuation4 continuation4, int i, BufferOverflow bufferOverflow) {
        super(continuation4, i, bufferOverflow);
        this.block = coroutineFunction;
    }

    @Override
    public Object collectTo(FlowProducerScope scope, Continuation3 continuation3) {
        Object invoke = this.block.invoke(scope, continuation3);
        // The suspension marker is passed through so the caller suspends; a block that finishes
        // yields the unit value instead.
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : UnitValue.INSTANCE;
    }

    @Override
    public BaseChannelFlow fuse(Continuation4 continuation4, int i, BufferOverflow bufferOverflow) {
        return new BlockChannelFlow(this.block, continuation4, i, bufferOverflow);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
