/*
 * Continuation state for ResultStateHolder.collect: spilled locals and the resume label are kept
 * here between suspensions.
 */
package unnamed;

import java.util.List;

public final class SuspendingContinuation2 extends ContinuationImpl {
      public final ResultStateHolder owner;
      public Object result;
      public int label;
      public List L$0;
      public PendingResult L$1;
      public int I$0;
      public int I$1;

      public SuspendingContinuation2(ResultStateHolder owner, ContinuationImpl completion) {
         super(completion);
         this.owner = owner;
      }

      @Override
      public final Object invokeSuspend(Object result) {
         this.result = result;
         // Sets the sign bit of label so that collect treats the call as a resumption of this
         // continuation rather than a fresh call.
         this.label |= Integer.MIN_VALUE;
         return this.owner.collect(this);
      }
   }
