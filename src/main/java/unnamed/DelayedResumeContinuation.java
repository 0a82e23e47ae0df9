/*
 * Continuation state for a suspending call on a FocusSource. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls suspendFor again with a delay of 0 and itself.
 */
package unnamed;

public final class DelayedResumeContinuation extends ResumableContinuation {
   public int label;
   public Object result;
   public FlowState pendingFlow;
   public final FocusSource delayFlow;

   public DelayedResumeContinuation(FocusSource source, ResumableContinuation completion) {
      super(completion);
      this.delayFlow = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.delayFlow.suspendFor(0L, this);
   }
}
