/*
 * Acts as the continuation for StateStack.awaitState. On each resume it stores the incoming
 * result, sets the top bit of label, and calls awaitState again with itself, so that call can
 * continue from the state kept in these fields.
 */
package unnamed;

public final class SuspendingStateMachine extends BaseContinuation {
   public Object result;
   public int label;
   public final StateStack owner;
   public TimestampedFlag pendingState;

   public SuspendingStateMachine(StateStack composerImpl, BaseContinuation completion) {
      super(completion);
      this.owner = composerImpl;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return StateStack.awaitState(this.owner, null, this);
   }
}
