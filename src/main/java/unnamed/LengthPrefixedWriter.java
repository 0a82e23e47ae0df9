/*
 * Instruction that occupies five bytes: marker byte 29, then value as a big-endian 32-bit integer.
 * assignOffset must run before write, since write places the bytes at the offset it records.
 */
package unnamed;

public final class LengthPrefixedWriter extends Instruction {
   @Override
   public final void write(byte[] buffer) {
      int offset = this.offset;
      buffer[offset] = 29;
      int value = this.value;
      // Example: value 0x01020304 writes 29, 1, 2, 3, 4.
      buffer[offset + 1] = (byte)(value >>> 24 & 255);
      buffer[offset + 2] = (byte)(value >>> 16 & 255);
      buffer[offset + 3] = (byte)(value >>> 8 & 255);
      buffer[offset + 4] = (byte)(255 & value);
   }

   @Override
   public final void assignOffset(int[] position) {
      int start = position[0];
      this.offset = start;
      position[0] = start + 5;
   }
}
