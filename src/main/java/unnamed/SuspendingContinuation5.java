package unnamed;

import java.util.Iterator;

/**
 * Suspend frame for ResultProducer.produce, keeping its state across suspensions.
 */
public final class SuspendingContinuation5 extends SuspendFrame {
   public Object result;
   public int label;
   public Iterator iterator;
   public ResultFlow flow;
   public final ResultProducer owner;

   public SuspendingContinuation5(ResultProducer owner, SuspendFrame continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of the label marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.owner.produce(null, this);
   }
}
