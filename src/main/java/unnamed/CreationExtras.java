/*
 * Keeps creation extras in a LinkedHashMap; equality, hash code and text form all come from that
 * map alone.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
  public final LinkedHashMap extras = new LinkedHashMap();
  
  @Override
  public final boolean equals(Object other) {
    if (other instanceof CreationExtras) {
      // Only the map decides equality, so two different subclasses holding the same entries
      // compare equal.
      return ObjectUtils.areEqual(this.extras, ((CreationExtras) other).extras);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return this.extras.hashCode();
  }

  @Override
  public java.lang.String toString() {
    return "CreationExtras(extras=" + this.extras + ")";
  }
}
