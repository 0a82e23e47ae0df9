/*
 * Pairs a listener with its executor in final fields, with equality and hashing based on both.
 */
package unnamed;

public final class ListenerWrapper {
   public final ListenerCallback listener;
   public final CallbackExecutor executor;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ListenerWrapper) {
         ListenerWrapper wrapper = (ListenerWrapper)other;
         // Compares by reference rather than equals, so wrappers match only for the identical
         // listener and executor objects.
         return this.listener == wrapper.listener && this.executor == wrapper.executor;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Both fields must be non-null here, or hashing throws NullPointerException.
      return this.listener.hashCode() * 31 + this.executor.hashCode();
   }

   @Override
   public String toString() {
      return "ListenerWrapper(listener=" + this.listener + ", executor=" + this.executor + ")";
   }

   public ListenerWrapper(ListenerCallback listener, CallbackExecutor executor) {
      this.listener = listener;
      this.executor = executor;
   }
}
