/*
 * Value type pairing a preference key with a Long value, compared and hashed by both.
 */
package unnamed;

public final class Preference2 {
   public final String key;
   public final Long value;

   public Preference2(String key, Long value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Preference2) {
            Preference2 that = (Preference2)other;
            // key and value must both be non-null here and in hashCode, or a NullPointerException
            // is thrown.
            if (this.key.equals(that.key) && this.value.equals(that.value)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return this.key.hashCode() * 31 + this.value.hashCode();
   }

   @Override
   public String toString() {
      return "Preference(key=" + this.key + ", value=" + this.value + ")";
   }
}
