/*
 * Base for protocol buffer encoders: subclasses implement the tag-plus-value writers, and the
 * static helpers compute how many bytes a value will take. Varint sizes grow by one byte per 7
 * significant bits, signed values are zigzag-mapped first, and strings are measured by their UTF-8
 * length.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream$OutOfSpaceException;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ProtoOutputStream {
    public static final Logger logger = Logger.getLogger(ProtoOutputStream.class.getName());
    public static final boolean unsafeEnabled = UnsafeUtil.enabled;
    public StreamEncoder encoder;

    public abstract void writeBool(int i, boolean z);

    public abstract void writeBytes(int i, CodedInput codedInput);

    public abstract void writeInt32(int i, int i2);

    public abstract void writeInt32NoTag(int i);

    public abstract void writeInt64(int i, long j);

    public abstract void writeInt64NoTag(long j);

    public abstract void writeRawByte(byte b);

    public abstract void writeRawBytes(int offset, int length, byte[] value);

    public abstract void writeFixed32(int i, int i2);

    public abstract void writeFixed64(int i, long j);

    public abstract void writeLength(int i);

    public abstract void writeFixed64NoTag(long j);

    public abstract void writeUInt32(int i, int i2);

    public abstract void writeUInt32NoTag(int i);

    public static int computeBytesFieldSize(int fieldNumber, CodedInput value) {
        int length;
        int tagSize = computeTagSize(fieldNumber);
        length = value.size();
        // Size is tag plus varint of the length plus the payload; a 300-byte value in field 1
        // takes 1 + 2 + 300 = 303 bytes.
        return computeUInt32SizeNoTag(length) + length + tagSize;
    }

    public abstract void writeSFixed32(int i, int i2);

    public static int computeSInt32SizeNoTag(int value) {
        // Zigzag mapping folds the sign into the low bit, so -1 becomes 1 and 1 becomes 2, keeping
        // small negatives short.
        return computeUInt32SizeNoTag((value >> 31) ^ (value << 1));
    }

    public static int computeSInt64SizeNoTag(long value) {
        return computeUInt64SizeNoTag((value >> 63) ^ (value << 1));
    }

    public abstract void writeString(int i, String value);

    public static int computeStringSizeNoTag(String value) {
        int length;
        try {
            length = Utf8.encodedLength(value);
        } catch (UnpairedSurrogateException e) {
            // With an unpaired surrogate the JDK encoder's byte count is used, matching what
            // inefficientWriteStringNoTag writes.
            length = value.getBytes(Charsets.UTF_8).length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeTagSize(int i) {
        return computeUInt32SizeNoTag(i << 3);
    }

    public static int computeUInt32SizeNoTag(int value) {
        return StringFormatter.computeBitsOffset(value, 9, 352) >>> 6;
    }

    public static int computeUInt64SizeNoTag(long value) {
        // Gives ceil(significant bits / 7), at least 1: for 300 (55 leading zeros) it is (640 -
        // 495) >>> 6 = 145 >>> 6 = 2, and for 0 it is 64 >>> 6 = 1.
        return 640 - (Long.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    public final void inefficientWriteStringNoTag(String value, UnpairedSurrogateException unpairedSurrogateException) throws CodedOutputStream$OutOfSpaceException {
        logger.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", (Throwable) unpairedSurrogateException);
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        try {
            int length = bytes.length;
            writeLength(length);
            writeRawBytes(0, length, bytes);
        } catch (IndexOutOfBoundsException e) {
            // An index overrun during the raw write means the buffer is full; it is rethrown as
            // the checked out-of-space exception.
            throw new CodedOutputStream$OutOfSpaceException(e);
        }
    }
}
