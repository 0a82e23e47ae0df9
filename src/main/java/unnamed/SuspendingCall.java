/*
 * Resumption state for an awaitFor call: each resume stores the result, sets label's sign bit and
 * calls the owner's awaitFor(0L, this) again.
 */
package unnamed;

public final class SuspendingCall extends ContinuationBase {
   public Object result;
   public int label;
   public final DurationSource owner;

   public SuspendingCall(DurationSource owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitFor(0L, this);
   }
}
