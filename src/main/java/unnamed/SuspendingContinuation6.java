/*
 * Continuation for SuspendingTask's execute. invokeSuspend stores the resumed value and sets the
 * sign bit of label, then calls execute again with this object, so execute gets both the result
 * and the state through it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendingContinuation6 extends CoroutineContinuation {
   public Object result;
   public int label;
   public SuspendingTask helper;
   public final SuspendingTask owner;

   public SuspendingContinuation6(final SuspendingTask owner, CoroutineContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Nullable
   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
