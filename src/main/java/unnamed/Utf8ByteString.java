/*
 * ASN.1 string primitive holding raw UTF-8 bytes. It encodes them under tag 12, compares and
 * hashes them by content, and toString decodes them to a Java String. Decoding walks the bytes
 * with lookup tables and reports malformed input as a failure.
 */
package unnamed;

import java.util.Arrays;

public final class Utf8ByteString extends AsnPrimitive implements AsnComparable {
   public static final TypeDescriptor TYPE;
   /**
    * The array is stored as passed, without copying, so later changes by the caller show through.
    */
   public final byte[] bytes;

   static {
      TYPE = new TypeDescriptor(21, Utf8ByteString.class);
   }

   public Utf8ByteString(byte[] bytes) {
      this.bytes = bytes;
   }

   @Override
   public final boolean isConstructed() {
      return false;
   }

   @Override
   public final int encodedLength(boolean withTag) {
      return LockedSet.computeSize(this.bytes.length, withTag);
   }

   @Override
   public final void encodeTo(LockedSet out, boolean withTag) {
      // Tag 12 is ASN.1's UTF8String tag, and withTag is passed on unchanged.
      out.writeBytes(12, this.bytes, withTag);
   }

   @Override
   public final boolean isEqualTo(AsnPrimitive other) {
      // Only another Utf8ByteString with identical bytes is equal, consistent with the
      // content-based hashCode.
      if (!(other instanceof Utf8ByteString)) {
         return false;
      }
      Utf8ByteString string = (Utf8ByteString)other;
      return Arrays.equals(this.bytes, string.bytes);
   }

   @Override
   public final int hashCode() {
      return DocScannerUtils.hashBytes(this.bytes);
   }

   @Override
   public final String decodeUtf8() {
      String separator = Utf8Strings.separator;
      byte[] bytes = this.bytes;
      int length = bytes.length;
      // One char per input byte is enough, because each byte yields at most one UTF-16 unit; a
      // four-byte sequence yields two.
      char[] chars = new char[length];
      short[] sequenceTable = Utf8Tables.sequenceTable;
      int in = 0;
      int out = 0;
      // Table-driven UTF-8 decoding; out becomes -1 on malformed input
      decode: while (in < length) {
         int next = in + 1;
         byte lead = bytes[in];
         if (lead < 0) {
            // For a negative lead byte, the entry's high bits give the starting code point bits
            // and its low byte gives the state.
            short entry = sequenceTable[lead & 0x7f];
            int codePoint = entry >>> 8;
            byte state = (byte) entry;
            while (true) {
               // A negative state ends the sequence: -2 marks it malformed, and any other negative
               // value means a complete code point.
               if (state < 0) {
                  if (state == -2) {
                     break;
                  }
                  if (codePoint <= 65535) {
                     if (out >= length) {
                        break;
                     }
                     chars[out] = (char) codePoint;
                     out++;
                  } else {
                     // Code points above 65535 become a surrogate pair. For U+1F600, high is
                     // (0x1F600 >>> 10) + 55232 = 0xD83D and low is 0x200 | 0xDC00 = 0xDE00.
                     if (out >= length - 1) {
                        break;
                     }
                     int low = out + 1;
                     chars[out] = (char) ((codePoint >>> 10) + 55232);
                     out += 2;
                     chars[low] = (char) (codePoint & 0x3ff | 0xdc00);
                  }
                  in = next;
                  continue decode;
               }
               // Running out of bytes in the middle of a sequence is treated as malformed.
               if (next >= length) {
                  break;
               }
               byte trail = bytes[next];
               codePoint = codePoint << 6 | trail & 0x3f;
               // Each trail byte adds six bits to the code point, and its high nibble selects the
               // next state.
               state = Utf8Tables.transitions[state + ((trail & 0xff) >>> 4)];
               next++;
            }
         } else if (out < length) {
            chars[out] = (char) lead;
            in = next;
            out++;
            continue;
         }
         // Every break from the inner loop lands here and marks the input malformed.
         out = -1;
         break;
      }
      if (out >= 0) {
         return new String(chars, 0, out);
      }
      MergedCallbacks.fail("Invalid UTF-8 input");
      return null;
   }

   @Override
   public final String toString() {
      return this.decodeUtf8();
   }
}
