/*
 * A continuation frame that resumes a FlowCollectorOperator's emit. invokeSuspend stores the
 * resumed result, sets the label's sign bit, and calls emit again with itself.
 */
package unnamed;

public final class FlowContinuation extends StepContinuation {
   public Object result;
   public int label;
   public ValueCollector capturedEmitter;
   public final FlowCollectorOperator collector;

   public FlowContinuation(FlowCollectorOperator collector, Continuation3 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
