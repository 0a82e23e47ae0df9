/*
 * Encodes byte arrays element by element: finished values are byte[], while a value being read is
 * a GrowableByteBuffer that each decoded byte is appended to.
 */
package unnamed;

public final class ByteArrayCodec extends PrimitiveArrayCodec {
   public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(ByteCodec.INSTANCE);

   @Override
   public final int sizeOf(Object value) {
      byte[] bytes = (byte[]) value;
      return bytes.length;
   }

   @Override
   public final void writeValue(StructuredReader reader, int index, Object builder) {
      GrowableByteBuffer buffer = (GrowableByteBuffer)builder;
      byte element = reader.readByte(descriptor, index);
      // Space is ensured before the store so index position is in bounds; the increment then makes
      // position the byte count.
      PrimitiveList.ensureSpace(buffer);
      buffer.data[buffer.position++] = element;
   }

   @Override
   public final Object copyOf(Object value) {
      byte[] bytes = (byte[]) value;
      GrowableByteBuffer buffer = new GrowableByteBuffer();
      // The buffer starts as the given bytes with position at their end, so later appends follow
      // them.
      buffer.data = bytes;
      buffer.position = bytes.length;
      buffer.ensureCapacity(10);
      return buffer;
   }

   @Override
   public final Object newDefault() {
      return new byte[0];
   }

   @Override
   public final void writeAll(StructuredWriter writer, Object value, int size) {
      byte[] bytes = (byte[]) value;

      for(int index = 0; index < size; ++index) {
         writer.writeByte(descriptor, index, bytes[index]);
      }

   }

   public ByteArrayCodec(ElementCodec elementCodec) {
      super(elementCodec);
   }
}
