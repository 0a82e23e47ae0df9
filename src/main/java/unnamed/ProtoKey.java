/*
 * Loading the class registers values 0 to 4 with CoroutineErrors and 5 and 6 with RetryPool.
 * equals returns true for the same object and false for any non-ProtoKey value.
 */
package unnamed;

public final class ProtoKey {

   static {
      CoroutineErrors.register(0, 1, 2, 3, 4);
      RetryPool.register(5);
      RetryPool.register(6);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof ProtoKey) {
         throw null;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
