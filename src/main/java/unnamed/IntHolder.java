/*
 * Holds a mutable int starting at 0; for example, toString with hash code 255 gives
 * "IntRef(element = 0)@ff".
 */
package unnamed;

public final class IntHolder {

   public int element = 0;

   public String toString() {
      int hashCode = this.hashCode();
      RadixUtils.checkRadix(16);
      String hash = Integer.toString(hashCode, 16);
      return "IntRef(element = " + this.element + ")@" + hash;
   }
}
