/*
 * A cross-axis alignment that delegates to a vertical bias and ignores layout direction; equality
 * and hashing follow that bias.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class VerticalCrossAxisAlignment extends ThemeSettings {
   public final VerticalBias vertical;

   public VerticalCrossAxisAlignment(VerticalBias vertical) {
      super();
      this.vertical = vertical;
   }

   @Override
   public final int align(int size, int space, LayoutDirection layoutDirection) {
      // The arguments go to vertical in swapped order, space first and then size, and
      // layoutDirection is unused, so right-to-left layouts align the same way.
      return this.vertical.align(space, size);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalCrossAxisAlignment)) {
         return false;
      } else {
         VerticalBias mine = this.vertical;
         VerticalBias theirs = ((VerticalCrossAxisAlignment)other).vertical;
         return ObjectUtils.areEqual(mine, theirs);
      }
   }

   @Override
   public int hashCode() {
      // Hashes only the bias float, while equals compares the whole vertical value through
      // ObjectUtils.areEqual.
      return Float.hashCode(this.vertical.bias);
   }

   @Override
   public String toString() {
      return "VerticalCrossAxisAlignment(vertical=" + this.vertical + ')';
   }
}
