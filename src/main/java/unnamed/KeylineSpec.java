/*
 * An immutable value for one keyline: its size, its offset before and after adjustment, three role
 * flags and a cutoff. Equality and hashing cover all seven fields. Floats are compared with
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which keeps equals consistent with
 * Float.hashCode.
 */
package unnamed;

public final class KeylineSpec {
   public final float cutoff;
   public final boolean isAnchor;
   public final boolean isFocal;
   public final boolean isPivot;
   public final float offset;
   public final float size;
   public final float unadjustedOffset;

   public KeylineSpec(float size, float offset, float unadjustedOffset, boolean isFocal, boolean isAnchor, boolean isPivot, float cutoff) {
      this.size = size;
      this.offset = offset;
      this.unadjustedOffset = unadjustedOffset;
      this.isFocal = isFocal;
      this.isAnchor = isAnchor;
      this.isPivot = isPivot;
      this.cutoff = cutoff;
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are checked in constructor order, and the first one that differs ends the check.
      if (this == other) {
         return true;
      } else if (!(other instanceof KeylineSpec)) {
         return false;
      } else {
         KeylineSpec spec = (KeylineSpec)other;
         if (Float.compare(this.size, spec.size) != 0) {
            return false;
         } else if (Float.compare(this.offset, spec.offset) != 0) {
            return false;
         } else if (Float.compare(this.unadjustedOffset, spec.unadjustedOffset) != 0) {
            return false;
         } else if (this.isFocal != spec.isFocal) {
            return false;
         } else if (this.isAnchor != spec.isAnchor) {
            return false;
         } else if (this.isPivot != spec.isPivot) {
            return false;
         } else {
            return Float.compare(this.cutoff, spec.cutoff) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from size's hash times 31, passes the value through helper calls for offset,
      // unadjustedOffset and the three flags (each with 31), then adds cutoff's hash last.
      return HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean(StringHelper.hashFloat(this.unadjustedOffset, StringHelper.hashFloat(this.offset, Float.hashCode(this.size) * 31, 31), 31), 31, this.isFocal), 31, this.isAnchor), 31, this.isPivot) + Float.hashCode(this.cutoff);
   }

   @Override
   public final String toString() {
      // The label printed is "Keyline(", not the class name.
      StringBuilder builder = (new StringBuilder("Keyline(size=")).append(this.size).append(", offset=").append(this.offset).append(", unadjustedOffset=").append(this.unadjustedOffset).append(", isFocal=").append(this.isFocal).append(", isAnchor=").append(this.isAnchor).append(", isPivot=").append(this.isPivot).append(", cutoff=");
      return Utils2.appendFloatChar(builder, this.cutoff, ')');
   }
}
