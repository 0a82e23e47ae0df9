/*
 * Immutable value pairing a horizontal scale with a horizontal skew; IDENTITY is scale 1 and skew
 * 0.
 */
package unnamed;

public final class TextGeometricTransform {
   public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0F, 0.0F);
   public final float scaleX;
   public final float skewX;

   public TextGeometricTransform(float scaleX, float skewX) {
      this.scaleX = scaleX;
      this.skewX = skewX;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (this != other) {
         if (!(other instanceof TextGeometricTransform)) {
            equal = false;
         } else {
            TextGeometricTransform transform = (TextGeometricTransform)other;
            float otherScaleX = transform.scaleX;
            // Two transforms are equal when both scaleX and skewX match under primitive float
            // comparison. The same reference is equal without any field check.
            if (this.scaleX != otherScaleX || this.skewX != transform.skewX) {
               equal = false;
            }
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Adds skewX's hash to 31 times scaleX's hash, so the same two fields drive both hashCode
      // and equals.
      return Float.hashCode(this.skewX) + Float.hashCode(this.scaleX) * 31;
   }

   @Override
   public final String toString() {
      float scaleX = this.scaleX;
      // For IDENTITY the text begins TextGeometricTransform(scaleX=1.0, skewX=, and
      // Utils2.appendFloatChar receives the skew 0.0 and ')'.
      return Utils2.appendFloatChar((new StringBuilder("TextGeometricTransform(scaleX=")).append(scaleX).append(", skewX="), this.skewX, ')');
   }
}
