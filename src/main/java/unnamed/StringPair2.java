/*
 * Value class for a pair of strings, with equality on both fields, an array-based hash, and text
 * produced by the shared default style formatter.
 */
package unnamed;

import java.util.Arrays;

public final class StringPair2 {
   public final String first;
   public final String second;

   public StringPair2(String first, String second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else {
         // Requires the exact class rather than using instanceof, so only another StringPair2 can
         // compare equal.
         if (obj != null && obj.getClass().equals(StringPair2.class)) {
            StringPair2 other = (StringPair2)obj;
            // The identity checks let equal references, including two nulls, match before equals
            // is called.
            if (this.first == other.first || this.first.equals(other.first)) {
               if (this.second == other.second || this.second != null && this.second.equals(other.second)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode accepts null elements, so equal pairs always give equal hashes.
      return Arrays.hashCode(new Object[]{this.first, this.second});
   }

   @Override
   public final String toString() {
      return ToStringStyles.defaultStyle.format(this, false);
   }
}
