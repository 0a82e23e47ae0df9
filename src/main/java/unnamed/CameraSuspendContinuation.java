/*
 * Continuation that resumes a suspended call: invokeSuspend stores the resumed value in result,
 * sets the sign bit of suspendFlags, and re-enters owner.l with this same continuation.
 */
package unnamed;

public final class CameraSuspendContinuation extends ContinuationBase {

   public int index;
   public AutoCloseable closeable;
   public int suspendFlags;
   public Object result;
   public final androidx.camera.camera2.impl.b owner;

   public CameraSuspendContinuation(androidx.camera.camera2.impl.b owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.owner.l(0, this);
   }
}
