package unnamed;

import sun.misc.Unsafe;

/**
 * Compare-and-set for an object field given its raw offset.
 */
public abstract class CasHelper {
   public static boolean compareAndSetField(Unsafe unsafe, com.google.common.util.concurrent.a target, long offset, LinkNode expect, LinkNode update) {
      do {
         // A failed swap may be spurious, so it is retried while the field still equals expect.
         if (unsafe.compareAndSwapObject(target, offset, expect, update)) {
            return true;
         }
         // retry only while the field still holds the expected value
      } while (unsafe.getObject(target, offset) == expect);
      // Returns false only once the field holds another value.
      return false;
   }
}
