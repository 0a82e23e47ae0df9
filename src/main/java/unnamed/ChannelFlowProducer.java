/*
 * Flow operator that keeps a transform and, when collected, runs it inside a coroutine scope
 * against the source. Fusing builds a new instance with the same transform and source but new
 * context, capacity and overflow settings.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFlowProducer extends FlowOperatorBase {
   public final FlowTransform flow;

   public ChannelFlowProducer(FlowTransform flow, DataCollector source, CoroutineContextHolder context, int capacity, BufferOverflow overflow) {
      super(capacity, context, source, overflow);
      this.flow = flow;
   }

   @Override
   public final Object collect(ValueCollector collector, ContinuationRef continuation) {
      // Either passes the suspension marker on so the caller suspends, or reports completion as
      // the Unit value.
      Object result = CoroutineScopes.runScoped(new TransformCollectBlock(this, collector, null), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return UnitValue.INSTANCE;
      }
   }

   @Override
   public final FusibleFlowBase fuse(CoroutineContextHolder context, int capacity, BufferOverflow overflow) {
      return new ChannelFlowProducer(this.flow, source, context, capacity, overflow);
   }
}
