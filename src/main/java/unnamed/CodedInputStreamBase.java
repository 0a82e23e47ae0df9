/*
 * Abstract reader of protocol-buffer wire data that declares the typed read, limit and tag
 * operations concrete readers provide. It also supplies shared static helpers: zig-zag decoding
 * for signed values, factories for stream- or array-backed readers, and a varint decoder that
 * continues from a first byte already read. skipMessage drives the subclass's readTag and
 * skipField in a loop and tracks nesting depth in recursionDepth.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public abstract class CodedInputStreamBase {
    public com.google.protobuf.f input;
    public int recursionDepth;

    /**
     * Maps zig-zag values back to signed ints: 0→0, 1→-1, 2→1, 3→-2; for 3, (3>>>1)=1 and
     * -(3&1)=-1, and 1^-1 gives -2.
     */
    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ (-(n & 1));
    }

    public static long decodeZigZag64(long n) {
        return (n >>> 1) ^ (-(n & 1L));
    }

    /**
     * A null stream yields an empty array-backed reader instead of throwing.
     */
    public static CodedInputStreamBase newInstance(InputStream input) {
        if (input == null) {
            byte[] empty = ProtoInternals.EMPTY_BYTE_ARRAY;
            return newInstanceFromBytes(empty, 0, empty.length, false);
        }
        return new com.google.protobuf.d(input);
    }

    /**
     * pushLimit confines reading to len bytes; if it throws, the error is logged and null
     * returned, so callers must handle null.
     */
    public static com.google.protobuf.b newInstanceFromBytes(byte[] buf, int off, int len, boolean bufferIsImmutable) {
        com.google.protobuf.b coded = new com.google.protobuf.b(buf, off, len, bufferIsImmutable);
        try {
            coded.pushLimit(len);
            return coded;
        } catch (InvalidProtocolBufferException e) {

            Errors.logError(e);

            return null;
        }
    }

    /**
     * firstByte has already been consumed. Up to five bytes in total build the 32-bit result, e.g.
     * 0xAC then 0x02 give 44 | (2<<7) = 300. Up to ten bytes are accepted so that 64-bit encodings
     * of negative ints still parse.
     */
    public static int readRawVarint32(final InputStream input, final int firstByte) throws IOException {
        if ((firstByte & 0x80) == 0) {
            return firstByte;
        }

        int result = firstByte & 0x7f;
        int offset = 7;
        for (; offset < 32; offset += 7) {
            final int b = input.read();
            // -1 means the stream ended in the middle of a varint.
            if (b == -1) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            result |= (b & 0x7f) << offset;
            if ((b & 0x80) == 0) {
                return result;
            }
        }

        // Bytes six to ten are only checked for the continuation bit; their bits lie past 32 and
        // are dropped.
        for (; offset < 64; offset += 7) {
            final int b = input.read();
            if (b == -1) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // A varint longer than ten bytes is rejected.
        throw InvalidProtocolBufferException.malformedVarint();
    }

    public final void skipMessage() throws IOException {
        while (true) {
            final int tag = readTag();
            // A zero tag marks the end of input and ends the skip.
            if (tag == 0) {
                return;
            }
            // Nesting deeper than 100 levels is refused instead of recursing further.
            if (recursionDepth >= 100) {
                throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            recursionDepth++;
            final boolean skipped = skipField(tag);
            recursionDepth--;
            if (!skipped) {
                return;
            }
        }
    }

    public abstract void checkLastTagWas(int value);

    public abstract int getBytesUntilLimit();

    public abstract boolean isAtEnd() throws IOException;

    public abstract void popLimit(int oldLimit);

    /**
     * The returned value is meant for popLimit's oldLimit, which restores the enclosing limit.
     */
    public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

    public abstract ByteBlock readBytes() throws IOException;

    public abstract boolean readBool() throws IOException;

    public abstract double readDouble() throws IOException;

    public abstract int readEnum() throws IOException;

    public abstract int readFixed32() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract float readFloat() throws IOException;

    public abstract int readInt32() throws IOException;

    public abstract long readInt64() throws IOException;

    public abstract int readSFixed32() throws IOException;

    public abstract long readSFixed64() throws IOException;

    public abstract int readSInt32() throws IOException;

    public abstract long readSInt64() throws IOException;

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract int readTag() throws IOException;

    public abstract int readUInt32() throws IOException;

    public abstract long readUInt64() throws IOException;

    /**
     * skipMessage stops as soon as this returns false.
     */
    public abstract boolean skipField(int tag) throws IOException;

}
