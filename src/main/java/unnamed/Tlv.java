/*
 * Builds and parses BER-style tag-length-value records. The constructor encodes a tag and value
 * into one byte array, recording where the value begins. parse reads a single record from a
 * ByteBuffer, accepting multi-byte tags and short-form or long-form lengths, and passes the tag
 * and value back through the constructor. The result is therefore always stored in minimal encoded
 * form. toString shows the tag, the length and the value bytes, taken back out of the encoded
 * array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;

/**
 * Tag Length Value
 */
public final class Tlv {
    public final int tag;
    public final int length;
    public final int valueOffset;
    /**
     * Holds the tag bytes, the length bytes and the value; the value starts at valueOffset and
     * runs for length bytes.
     */
    public final byte[] encoded;

    public Tlv(int tag, byte[] value) {
        this.tag = tag;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] currByte = BigInteger.valueOf(tag).toByteArray();
        // BigInteger adds a leading zero byte when the top bit is set, and that byte is skipped.
        // Tag 0x9F02 gives bytes 00 9F 02, which are written as 9F 02.
        int skip = currByte[0] == 0 ? 1 : 0;

        out.write(currByte, skip, currByte.length - skip);

        // A null value is encoded with length 0 and no value bytes.
        length = value == null ? 0 : value.length;
        // Lengths under 0x80 take one byte. Longer ones write 0x80 plus a byte count, then the
        // bytes: length 200 becomes 81 C8.
        if (length < 0x80) {
            out.write(length);
        } else {
            currByte = BigInteger.valueOf(length).toByteArray();
            skip = currByte[0] == 0 ? 1 : 0;
            out.write(0x80 | currByte.length - skip);
            out.write(currByte, skip, currByte.length - skip);
        }

        valueOffset = out.size();
        if (value != null) {
            out.write(value, 0, length);
        }
        encoded = out.toByteArray();
    }

    public static Tlv parse(ByteBuffer in) {
        int currByte = in.get() & 0xFF;
        int tag = currByte;
        // When the low five bits are all set, the tag continues: the next byte is always read, and
        // more follow while the last byte read has its top bit set.
        if ((currByte & 0x1F) == 0x1F) {
            int b;
            tag = (tag << 8) | (in.get() & 0xFF);

            while ((tag & 0x80) == 0x80) {
                b = in.get() & 0xFF;
                tag = (tag << 8) | (b);
            }
        }

        int length = in.get() & 0xFF;
        // The 0x80 length byte, meaning indefinite length, is rejected through
        // CoroutineErrors.throwIllegalArgumentMessage.
        if (length == 0x80) {
            CoroutineErrors.throwIllegalArgumentMessage("Indefinite length not supported");
            return null;
        }

        if (length > 0x80) {
            int octets = length - 0x80;
            length = 0;
            for (int i = 0; i < octets; ++i) {
                // This check runs before each shift, so a length that would overflow an int throws
                // instead of wrapping around.
                if (length > (Integer.MAX_VALUE >> 8)) {
                    throw new BufferUnderflowException();
                }
                length <<= 8;
                length |= (in.get() & 0xFF);
            }
        }

        // A length larger than the bytes left throws before the value array is allocated.
        if (length > in.remaining()) {
            throw new BufferUnderflowException();
        }

        byte[] value = new byte[length];
        in.get(value);

        return new Tlv(tag, value);
    }

    @Override
    public final String toString() {
        // Copies only the value bytes, skipping the tag and length header.
        byte[] value = Arrays.copyOfRange(encoded, valueOffset, length + valueOffset);
        return String.format(Locale.ROOT, "Tlv(0x%x, %d, %s)", tag, length, CommonUtils2.toByteString(0, value.length, value));
    }
}
