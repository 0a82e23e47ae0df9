/*
 * Value type for a painter's error state, pairing the painter with its ErrorResult2. Equality and
 * hashing use both fields.
 */
package unnamed;

public final class PainterErrorResult extends PainterState {
   public final ImagePainter painter;
   public final ErrorResult2 result;

   public PainterErrorResult(ImagePainter painter, ErrorResult2 result) {
      this.painter = painter;
      this.result = result;
   }

   @Override
   public ImagePainter getPainter() {
      return this.painter;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PainterErrorResult) {
            PainterErrorResult that = (PainterErrorResult)other;
            // painter may be null and is compared null-safely. result must be non-null, or equals
            // and hashCode throw.
            if (!ObjectUtils.areEqual(this.painter, that.painter) || !this.result.equals(that.result)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int painterHash;
      if (this.painter == null) {
         painterHash = 0;
      } else {
         painterHash = this.painter.hashCode();
      }

      // A null painter hashes as 0, so the hash is then just result's hash.
      return painterHash * 31 + this.result.hashCode();
   }

   @Override
   public String toString() {
      return "Error(painter=" + this.painter + ", result=" + this.result + ")";
   }
}
