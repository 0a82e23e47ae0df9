/*
 * Places a box of one size inside a larger space, using a horizontal and a vertical bias. Each
 * size is packed into a long, with the horizontal axis in the high 32 bits and the vertical axis
 * in the low 32 bits. The result is an offset packed the same way. Equality, hashing and toString
 * cover both biases.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAlignment {
   public final float horizontalBias;
   public final float verticalBias;

   public BiasAlignment(float horizontalBias, float verticalBias) {
      this.horizontalBias = horizontalBias;
      this.verticalBias = verticalBias;
   }

   public final long align(long size, long space, LayoutDirection layoutDirection) {
      // This is half of the free space on the low-32-bit axis, which the vertical bias then
      // scales.
      float right = (float)((int)(space & 4294967295L) - (int)(size & 4294967295L)) / 2.0F;
      float left = (float)((int)(space >> 32) - (int)(size >> 32)) / 2.0F;
      float bias;
      if (layoutDirection == LayoutDirection.Ltr) {
         bias = this.horizontalBias;
      } else {
         // In any direction other than Ltr the horizontal bias is mirrored, so -1 lands on the far
         // side and 1 on the near side.
         bias = this.horizontalBias * -1.0F;
      }

      // The offset is halfGap * (1 + bias), rounded. For example, a space 100 wide and a box 40
      // wide give a half gap of 30, so bias -1 gives 0, bias 0 gives 30 and bias 1 gives 60.
      return (long)Math.round(left * (1.0F + bias)) << 32 | (long)Math.round(right * (1.0F + this.verticalBias)) & 4294967295L;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BiasAlignment)) {
         return false;
      } else {
         BiasAlignment alignment = (BiasAlignment)other;
         if (Float.compare(this.horizontalBias, alignment.horizontalBias) != 0) {
            return false;
         } else {
            return Float.compare(this.verticalBias, alignment.verticalBias) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash uses the same two fields as equals, so two alignments that are equal always get
      // the same hash.
      return Float.hashCode(this.horizontalBias) * 31 + Float.hashCode(this.verticalBias);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("BiasAlignment(horizontalBias=")).append(this.horizontalBias).append(", verticalBias=");
      return Utils2.appendFloatChar(builder, this.verticalBias, ')');
   }
}
