/*
 * Wraps a packed long color as a StyleSource that reports the color's alpha as its font size and
 * has no brush; equality and hashing use only the stored value.
 */
package unnamed;

public final class ColorStyle implements StyleSource {
   public final long value;

   public ColorStyle(long value) {
      this.value = value;
      // The value 16 is rejected through Preconditions2.fail; every other value returns early.
      if (value != 16L) {
         return;
      }

      Preconditions2.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
   }

   @Override
   public final float getFontSize() {
      return ColorHelper.getAlpha(this.getColor());
   }

   @Override
   public final long getColor() {
      return this.value;
   }

   @Override
   public final Brush getBrush() {
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ColorStyle)) {
         return false;
      } else {
         ColorStyle style = (ColorStyle)other;
         // Values are compared through ColorHelper.valueEquals rather than ==.
         if (!ColorHelper.valueEquals(this.value, style.value)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      int stable = ColorHelper.stable;
      return Long.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return "ColorStyle(value=" + ColorHelper.describe(this.value) + ")";
   }
}
