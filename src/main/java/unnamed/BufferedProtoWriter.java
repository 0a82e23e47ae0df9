/*
 * Serializes protobuf fields into a fixed byte array and hands the filled part to an OutputStream.
 * Most writers first call ensureSpace with a worst-case byte count, which flushes to the stream
 * when fewer bytes remain. They then call the helpers writeVarint32/64, writeFixed32LE/64LE or
 * writeTagInternal, which assume room exists and only advance position. position is the only
 * mutable state: bytes below it are pending until flushBuffer writes them and resets it to 0.
 * Large raw writes and long strings can bypass the buffer.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.io.IOException;
import java.io.OutputStream;

/** Coded output that buffers bytes and writes them to an OutputStream. */
public final class BufferedProtoWriter extends AbstractCodedOutput {
    public final OutputStream output;
    public final byte[] buffer;
    /**
     * limit equals buffer.length and never changes. position is the next free index, so limit -
     * position is the room left before a flush.
     */
    public final int limit;
    public int position;

    /**
     * Creates a writer wrapping the given OutputStream.
     *
     * @param bufferSize the size of the buffer used by the output stream. Sizes below 20
     *                   are raised to 20.
     */
    public BufferedProtoWriter(OutputStream out, int bufferSize) {
        if (bufferSize < 0) {
            ErrorUtils.throwIllegalArgument("bufferSize must be >= 0");
            throw null;
        }
        // With a 20-byte minimum, the largest ensureSpace request made in this class (20) fits in
        // an empty buffer.
        this.buffer = new byte[Math.max(bufferSize, 20)];
        this.limit = buffer.length;
        if (out == null) {
            NullChecks.throwNullPointer("out");
            throw null;
        }
        this.output = out;
    }

    @Override
    public void writeUInt64NoTag(long value) throws IOException {
        // 10 bytes is the longest 64-bit varint, since 64 bits at 7 per byte round up to 10.
        ensureSpace(10);
        writeVarint64(value);
    }

    /**
     * Writes little-endian without a bounds check, so callers reserve 4 bytes first. Example:
     * 0x11223344 becomes 44 33 22 11.
     */
    public void writeFixed32LE(int value) {
        buffer[position++] = (byte) (value);
        buffer[position++] = (byte) (value >> 8);
        buffer[position++] = (byte) (value >> 16);
        buffer[position++] = (byte) (value >> 24);
    }

    /**
     * Uses the same low-byte-first order for 8 bytes, and callers reserve 8 bytes first.
     */
    public void writeFixed64LE(long value) {
        buffer[position++] = ((byte) value);
        buffer[position++] = ((byte) (value >> 8));
        buffer[position++] = ((byte) (value >> 16));
        buffer[position++] = ((byte) (value >> 24));
        buffer[position++] = ((byte) (value >> 32));
        buffer[position++] = ((byte) (value >> 40));
        buffer[position++] = ((byte) (value >> 48));
        buffer[position++] = ((byte) (value >> 56));
    }

    /**
     * Packs the field number above the 3-bit wire type; for example, field 2 with wire type 0
     * gives tag 16. Unlike writeTag, it reserves no space.
     */
    public void writeTagInternal(int fieldNumber, int wireType) {
        writeVarint32(fieldNumber << 3 | wireType);
    }

    /**
     * Emits 7 bits per byte, low group first, and sets the top bit on every byte but the last.
     * Example: 300 becomes 0xAC 0x02. The unsigned shift makes a negative int end after 5 bytes.
     * No space check is made here.
     */
    public void writeVarint32(int value) {
        if (useUnsafeWrites) {
            while (true) {
                if ((value & ~0x7F) == 0) {
                    UnsafeArrays.putByte(buffer, position++, (byte) value);
                    return;
                } else {
                    UnsafeArrays.putByte(buffer, position++, (byte) ((value & 0x7F) | 0x80));
                    value >>>= 7;
                }
            }
        } else {
            while (true) {
                if ((value & ~0x7F) == 0) {
                    buffer[position++] = ((byte) value);
                    return;
                } else {
                    buffer[position++] = ((byte) ((value & 0x7F) | 0x80));
                    value >>>= 7;
                }
            }
        }
    }

    /**
     * Uses the same encoding over 64 bits, so a negative value takes 10 bytes and callers must
     * reserve up to 10.
     */
    public void writeVarint64(long value) {
        if (useUnsafeWrites) {
            while (true) {
                if ((value & ~0x7FL) == 0) {
                    UnsafeArrays.putByte(buffer, position++, (byte) value);
                    return;
                } else {
                    UnsafeArrays.putByte(buffer, position++, (byte) (((int) value & 0x7F) | 0x80));
                    value >>>= 7;
                }
            }
        } else {
            while (true) {
                if ((value & ~0x7FL) == 0) {
                    buffer[position++] = ((byte) value);
                    return;
                } else {
                    buffer[position++] = ((byte) (((int) value & 0x7F) | 0x80));
                    value >>>= 7;
                }
            }
        }
    }

    /**
     * Writes a boolean field, including tag, to the stream.
     */
    @Override
    public void writeBool(int fieldNumber, boolean value) throws IOException {
        // 11 bytes covers a tag of at most 5 bytes plus the single value byte.
        ensureSpace(11);
        writeTagInternal(fieldNumber, 0 /* WIRETYPE_VARINT */);
        buffer[position++] = (byte) (value ? 1 : 0);
    }

    /**
     * Passes the pending bytes to the stream and empties the buffer. output.flush is not called
     * here.
     */
    public void flushBuffer() throws IOException {
        output.write(buffer, 0, position);
        position = 0;
    }

    public void ensureSpace(int size) throws IOException {
        if (limit - position < size) {
            flushBuffer();
        }
    }

    /**
     * There are three cases. If the bytes fit, they are copied. Otherwise the buffer is topped up
     * and flushed, and the rest is either copied into the empty buffer when it fits or written
     * straight to the stream. Example with limit 20, position 15 and length 30: 5 bytes fill the
     * buffer, it is flushed, and the remaining 25 exceed 20, so they go directly to output.
     */
    public void writeRawBytesInternal(byte[] value, int offset, int length) throws IOException {
        if ((limit - position) >= length) {
            // We have room in the current buffer.
            System.arraycopy(value, offset, buffer, position, length);
            position += length;
        } else {
            // Write extends past current buffer.  Fill the rest of this buffer and
            // flush.
            final int bytesWritten = limit - position;
            System.arraycopy(value, offset, buffer, position, bytesWritten);
            offset += bytesWritten;
            length -= bytesWritten;
            // Marking the buffer full makes flushBuffer write all limit bytes, including the ones
            // just copied.
            position = limit;
            flushBuffer();

            // Now deal with the rest.
            // Since we have an output stream, this is our buffer
            // and buffer offset == 0
            if (length <= limit) {
                // Fits in new buffer.
                System.arraycopy(value, offset, buffer, 0, length);
                position = length;
            } else {
                // Write is very big.  Let's do it all at once.
                output.write(value, offset, length);
            }
        }
    }

    @Override
    public void writeByteArray(int length, byte[] value) throws IOException {
        // Writes the length prefix, then exactly length bytes from the start of value.
        writeUInt32NoTag(length);
        writeRawBytesInternal(value, 0, length);
    }

    @Override
    public void writeFixed64(int fieldNumber, long value) throws IOException {
        // 18 bytes covers a tag of at most 5 bytes plus the 8 fixed bytes.
        ensureSpace(18);
        writeTagInternal(fieldNumber, 1 /* WIRETYPE_FIXED64 */);
        writeFixed64LE(value);
    }

    @Override
    public void writeFixed32NoTag(int value) throws IOException {
        ensureSpace(4);
        writeFixed32LE(value);
    }

    @Override
    public void writeRawByte(byte value) throws IOException {
        // Flushes only when the buffer is completely full, because a single byte fits in any other
        // state.
        if (position == limit) {
            flushBuffer();
        }
        buffer[position++] = value;
    }

    @Override
    public void writeFixed64NoTag(long value) throws IOException {
        ensureSpace(8);
        writeFixed64LE(value);
    }

    @Override
    public void writeUInt32NoTag(int value) throws IOException {
        ensureSpace(5);
        writeVarint32(value);
    }

    @Override
    public void writeInt32NoTag(int value) throws IOException {
        // Negative ints take the 64-bit path, so they are sign-extended and written in 10 bytes.
        // Non-negative ones use at most 5.
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    @Override
    public void writeMessage(int fieldNumber, Message2 value, f59 schema) throws IOException {
        // The prefix comes from getSerializedSize with the same schema, so it has to match the
        // number of bytes schema.e then emits.
        writeTag(fieldNumber, 2 /* WIRETYPE_LENGTH_DELIMITED */);
        writeUInt32NoTag(((p5) value).getSerializedSize(schema));
        schema.e(value, writer);
    }

    @Override
    public void writeMessageNoTag(Message2 value) throws IOException {
        // The size is written before the body, which makes the field length-delimited.
        writeUInt32NoTag(value.getSerializedSize());
        value.writeTo(this);
    }

    @Override
    public void writeFixed32(int fieldNumber, int value) throws IOException {
        // 14 bytes covers a tag of at most 5 bytes plus the 4 fixed bytes.
        ensureSpace(14);
        writeTagInternal(fieldNumber, 5 /* WIRETYPE_FIXED32 */);
        writeFixed32LE(value);
    }

    @Override
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    @Override
    public void writeInt32(int fieldNumber, int value) throws IOException {
        // 20 bytes covers a tag of at most 5 bytes plus a 10-byte varint, which is the size a
        // negative value takes.
        ensureSpace(20);
        writeTagInternal(fieldNumber, 0 /* WIRETYPE_VARINT */);
        if (value >= 0) {
            writeVarint32(value);
        } else {
            writeVarint64(value);
        }
    }

    @Override
    public void writeUInt32(int fieldNumber, int value) throws IOException {
        // Here a negative value goes through writeVarint32 and takes 5 bytes, unlike writeInt32.
        ensureSpace(20);
        writeTagInternal(fieldNumber, 0 /* WIRETYPE_VARINT */);
        writeVarint32(value);
    }

    @Override
    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writeTag(fieldNumber, 2 /* WIRETYPE_LENGTH_DELIMITED */);
        writeBytesNoTag(value);
    }

    @Override
    public void writeBytesNoTag(ByteString value) throws IOException {
        // The size prefix comes first, and value.writeTo is then given this writer to emit the
        // content.
        writeUInt32NoTag(value.size());
        value.writeTo(this);
    }

    @Override
    public void writeRawBytes(int offset,
                              int length,
                              byte[] value) throws IOException {
        writeRawBytesInternal(value, offset, length);
    }

    @Override
    public void writeUInt64(int fieldNumber, long value) throws IOException {
        ensureSpace(20);
        writeTagInternal(fieldNumber, 0 /* WIRETYPE_VARINT */);
        writeVarint64(value);
    }

    @Override
    public void writeString(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2 /* WIRETYPE_LENGTH_DELIMITED */);
        writeStringNoTag(value);
    }

    @Override
    public void writeStringNoTag(String value) throws IOException {
        try {
            // UTF-8 byte length of the string is at least its UTF-16 code unit length (value.length()),
            // and at most 3 times of it. We take advantage of this in both branches below.
            final int maxEncodedSize = value.length() * 3;
            // Sizes the prefix for the largest possible encoding. Example: a 50-char string may
            // need 150 bytes, and 150 needs a 2-byte varint.
            final int maxLengthVarIntSize = varintSize(maxEncodedSize);

            // The worst case does not fit in the buffer at all: encode into a separate array
            // and write that.
            if (maxLengthVarIntSize + maxEncodedSize > limit) {
                // Encoding into a separate array gives the exact length before the prefix is
                // written. Only the first actualLength bytes are then written.
                final byte[] encodedBytes = new byte[maxEncodedSize];
                final int actualLength = Utf8Coder.processor.encode(value, encodedBytes, 0, encodedBytes.length);

                writeUInt32NoTag(actualLength);
                writeRawBytesInternal(encodedBytes, 0, actualLength);
                return;
            }

            // Make room in the buffer for the worst case.
            if (maxLengthVarIntSize + maxEncodedSize > limit - position) {
                // After this flush the worst case fits, because the check above already showed it
                // fits an empty buffer.
                flushBuffer();
            }

            // The start is saved so that a failed encode can rewind and leave no partial prefix or
            // bytes.
            final int oldPosition = position;
            final int length;
            try {
                // If the length prefix size is the same for the shortest and longest encoding,
                // encode in place right after the prefix.
                final int minLengthVarIntSize = varintSize(value.length());
                // Example: for a 40-char string the maximum is 120 bytes, and both 40 and 120 need
                // a 1-byte varint. The prefix size is therefore known, and the string is encoded
                // in place after a one-byte gap. For 50 chars the sizes are 1 and 2 bytes, so the
                // exact length is computed first instead.
                if (minLengthVarIntSize == maxLengthVarIntSize) {
                    position = oldPosition + minLengthVarIntSize;
                    final int newPosition = Utf8Coder.processor.encode(value, buffer, position, limit - position);
                    // Rewind, write the length prefix, then move to the end of the string.
                    position = oldPosition;
                    // The encoder returns the end index, so the encoded length is that end minus
                    // both the start and the prefix width.
                    length = newPosition - oldPosition - minLengthVarIntSize;
                    writeVarint32(length);
                    position = newPosition;
                } else {
                    length = Utf8Coder.encodedLength(value);
                    writeVarint32(length);
                    position = Utf8Coder.processor.encode(value, buffer, position, length);
                }
            } catch (n5b e) {
                // Rewinds before rethrowing so the outer handler sees the buffer as it was before
                // this string.
                position = oldPosition;
                throw e;
            } catch (ArrayIndexOutOfBoundsException e) {
                // An index past the array end means the string did not fit, and it is reported as
                // the protobuf out-of-space exception.
                throw new CodedOutputStream$OutOfSpaceException(e);
            }
        } catch (n5b e) {
            // An n5b from either encoding path reaches here and is passed, together with the
            // string, to handleUnpairedSurrogate.
            handleUnpairedSurrogate(value, e);
        }
    }
}
