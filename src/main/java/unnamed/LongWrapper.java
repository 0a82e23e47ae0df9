/*
 * Holds one long taken from an UnsetSentinel's lastSyncTime and compares and hashes on that value
 * alone. At class load it builds one unused instance and reads StringTable entries 0 to 7.
 */
package unnamed;

public class LongWrapper {
   public final long rawValue;

   static {
      UnsetSentinel sentinel = new UnsetSentinel();
      new LongWrapper(sentinel);
      StringTable.get(0);
      StringTable.get(1);
      StringTable.get(2);
      StringTable.get(3);
      StringTable.get(4);
      StringTable.get(5);
      StringTable.get(6);
      StringTable.get(7);
   }

   public LongWrapper(UnsetSentinel sentinel) {
      String text = StringTable.text;
      this.rawValue = sentinel.lastSyncTime;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof LongWrapper) {
         LongWrapper wrapper = (LongWrapper)other;
         if (this.rawValue == wrapper.rawValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Folds the high 32 bits into the low ones and then multiplies by 923521 in int arithmetic;
      // for example, rawValue 1 gives 1 ^ 0 = 1, so the hash is 923521.
      return (int)(this.rawValue ^ this.rawValue >>> 32) * 923521;
   }
}
