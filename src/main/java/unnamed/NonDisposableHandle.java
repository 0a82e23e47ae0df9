/*
 * Singleton no-op handle: dispose does nothing, getParent returns null, and childCancelled always
 * returns false.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

   @Override
   public final boolean childCancelled(Throwable cause) {
      // Returning false tells the caller that this handle did not handle the child's cancellation.
      return false;
   }

   @Override
   public final void dispose() {
   }

   @Override
   public final SuspendingTask getParent() {
      return null;
   }

   @Override
   public final String toString() {
      return "NonDisposableHandle";
   }
}
