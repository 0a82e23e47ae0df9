/*
 * Byte-array primitive that serves as its own mutable and immutable form and encodes its contents
 * under element code 4.
 */
package unnamed;

public final class ByteArrayLiteral extends ByteArrayPrimitive {
   @Override
   public final EncodablePrimitive asMutable() {
      return this;
   }

   @Override
   public final int computeSize(boolean withTag) {
      return EncodingOutput.elementLength(this.contents.length, withTag);
   }

   @Override
   public final EncodablePrimitive asImmutable() {
      return this;
   }

   public ByteArrayLiteral(byte[] contents) {
      super(contents);
   }

   @Override
   public final boolean isEmpty() {
      // Reports non-empty even when contents has zero length.
      return false;
   }

   @Override
   public final void writeTo(EncodingOutput out, boolean withTag) {
      out.writeElement(4, this.contents, withTag);
   }

   /**
    * The int argument is unused, so this builds the same object as the one-argument constructor.
    */
   public ByteArrayLiteral(byte[] contents, int ignored) {
      super(contents);
   }
}
