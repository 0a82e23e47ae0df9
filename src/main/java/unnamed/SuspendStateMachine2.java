/*
 * Resumption frame for SuspendingTask.runSuspend, holding progress in state and the last resumed
 * value in result.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationImpl {
   public int state;
   public final SuspendingTask owner;
   public Object result;

   public SuspendStateMachine2(SuspendingTask owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and keeps the lower bits unchanged.
      this.state |= Integer.MIN_VALUE;
      return SuspendingTask.runSuspend(this.owner, this);
   }
}
