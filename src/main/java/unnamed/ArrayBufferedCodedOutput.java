/*
 * Encodes protobuf-style fields into a fixed byte array and copies it into a ByteArrayOutputStream
 * whenever more room is needed. Most field writers first call ensureSpace with an upper bound for
 * their bytes, which flushes pending bytes if the rest of the buffer is too small. They then write
 * the tag and value at position through writeVarint32/64 and writeLittleEndian32/64, which check
 * no bounds and rely on that reservation. Byte payloads go through writeBytesInternal, which can
 * split them across a flush or send them straight to out. Strings either encode in place or go
 * through a temporary array.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An encoder that buffers its output in a byte array and flushes it into a {@link ByteArrayOutputStream}.
 */
public final class ArrayBufferedCodedOutput extends ProtoOutputStream {

    /**
     * Pending bytes live in buffer[0, position); flushBuffer copies them to out and starts over at
     * index 0.
     */
    public final byte[] buffer;

    /**
     * Equals buffer.length and is at least 20, so the largest ensureSpace request made here (20)
     * always fits once the buffer has been flushed.
     */
    public final int limit;

    /**
     * Next write index, kept between 0 and limit.
     */
    public int position;

    public final ByteArrayOutputStream out;

    /**
     * A negative size is reported through CoroutineErrors; a size below 20 is raised to 20, so a
     * request for 0 gets a 20-byte buffer.
     */
    public ArrayBufferedCodedOutput(ByteArrayOutputStream out, int bufferSize) {
        if (bufferSize < 0) {
            CoroutineErrors.throwIllegalArgumentMessage("bufferSize must be >= 0");
        }
        bufferSize = Math.max(bufferSize, 20);
        this.buffer = new byte[bufferSize];
        this.limit = bufferSize;
        this.out = out;
    }

    /**
     * Packs the field number and a 3-bit wire type into one varint: field 1 with wire type 2 gives
     * 0x0A. The caller must already have reserved space.
     */
    public void writeTag(int fieldNumber, int wireType) {
        writeVarint32(fieldNumber << 3 | wireType);
    }

    /**
     * Emits 7 bits per byte, low group first, with the high bit marking that more follow. For
     * example, 300 becomes 0xAC 0x02.
     */
    public void writeVarint32(int value) {
        if (ProtoOutputStream.unsafeEnabled) {
            while (true) {
                // The unsigned shift lets a negative int terminate after five bytes, so -1 is
                // written as FF FF FF FF 0F.
                if ((value & ~0x7F) == 0) {
                    UnsafeUtil.putByte(buffer, position++, (byte) value);
                    return;
                } else {
                    UnsafeUtil.putByte(buffer, position++, (byte) ((value & 0x7F) | 0x80));
                    value >>>= 7;
                }
            }
        } else {
            while (true) {
                if ((value & ~0x7F) == 0) {
                    buffer[position++] = (byte) value;
                    return;
                } else {
                    buffer[position++] = (byte) ((value & 0x7F) | 0x80);
                    value >>>= 7;
                }
            }
        }
    }

    /**
     * Uses the same 7-bit grouping over 64 bits, so a negative long takes ten bytes.
     */
    public void writeVarint64(long value) {
        if (ProtoOutputStream.unsafeEnabled) {
            while (true) {
                if ((value & ~0x7FL) == 0) {
                    UnsafeUtil.putByte(buffer, position++, (byte) value);
                    return;
                } else {
                    UnsafeUtil.putByte(buffer, position++, (byte) (((int) value & 0x7F) | 0x80));
                    value >>>= 7;
                }
            }
        } else {
            while (true) {
                if ((value & ~0x7FL) == 0) {
                    buffer[position++] = (byte) value;
                    return;
                } else {
                    buffer[position++] = (byte) (((int) value & 0x7F) | 0x80);
                    value >>>= 7;
                }
            }
        }
    }

    /**
     * Copies exactly position bytes and resets, so the next write starts at index 0.
     */
    public void flushBuffer() {
        out.write(buffer, 0, position);
        position = 0;
    }

    /**
     * Only flushes and never grows the buffer, so a request is satisfied only when it is no larger
     * than limit.
     */
    public void ensureSpace(int requiredSpace) {
        if (limit - position < requiredSpace) {
            flushBuffer();
        }
    }

    /**
     * With limit 20 and position 15, a 30-byte write copies 5 bytes, flushes, and sends the other
     * 25 to out directly. A 12-byte remainder would instead be copied to the start of the buffer.
     */
    public void writeBytesInternal(byte[] value, int offset, int length) {
        if (limit - position >= length) {
            // We have room in the current buffer.
            System.arraycopy(value, offset, buffer, position, length);
            position += length;
        } else {
            // Write extends past current buffer.  Fill the rest of this buffer and flush.
            final int bytesWritten = limit - position;
            System.arraycopy(value, offset, buffer, position, bytesWritten);
            offset += bytesWritten;
            length -= bytesWritten;
            position = limit;
            flushBuffer();

            // Now deal with the rest, starting at the beginning of the emptied buffer.
            if (length <= limit) {
                // Fits in new buffer.
                System.arraycopy(value, offset, buffer, 0, length);
                position = length;
            } else {
                // Write is very big.  Let's do it all at once.
                out.write(value, offset, length);
            }
        }
    }

    @Override
    public void writeRawByte(byte value) {
        // Flushes only when the buffer is completely full, which is enough room for one byte.
        if (position == limit) {
            flushBuffer();
        }

        buffer[position++] = value;
    }

    @Override
    public void writeBool(int fieldNumber, boolean value) {
        // Reserves room for a tag varint of up to five bytes plus the single 0 or 1 value byte.
        ensureSpace(11);
        writeTag(fieldNumber, 0);
        buffer[position++] = (byte) (value ? 1 : 0);
    }

    @Override
    public void writeBytes(int fieldNumber, CodedInput value) {
        // Writes a wire-type-2 tag through writeFixed32, then the length, then the raw bytes. The
        // value must be an ArrayCodedInput, or the cast throws ClassCastException.
        writeFixed32(fieldNumber, 2);
        writeLength(value.size());
        ArrayCodedInput arrayValue = (ArrayCodedInput) value;
        writeRawBytes(arrayValue.getOffset(), arrayValue.size(), arrayValue.bytes);
    }

    @Override
    public void writeInt32(int fieldNumber, int value) {
        // Writes a wire-type-5 tag and four little-endian bytes; 14 reserved bytes cover both.
        ensureSpace(14);
        writeTag(fieldNumber, 5);
        writeLittleEndian32(value);
    }

    @Override
    public void writeInt32NoTag(int value) {
        ensureSpace(4);
        writeLittleEndian32(value);
    }

    @Override
    public void writeInt64(int fieldNumber, long value) {
        // Writes a wire-type-1 tag and eight little-endian bytes.
        ensureSpace(18);
        writeTag(fieldNumber, 1);
        writeLittleEndian64(value);
    }

    @Override
    public void writeInt64NoTag(long value) {
        ensureSpace(8);
        writeLittleEndian64(value);
    }

    @Override
    public void writeUInt32(int fieldNumber, int value) {
        // A nonnegative value takes a varint of at most five bytes. A negative one is
        // sign-extended to long and takes ten bytes: -1 becomes nine 0xFF bytes and then 0x01. The
        // 20 reserved bytes cover that plus the tag.
        ensureSpace(20);
        writeTag(fieldNumber, 0);
        if (value >= 0) {
            writeVarint32(value);
        } else {
            writeVarint64(value);
        }
    }

    @Override
    public void writeUInt32NoTag(int value) {
        // Makes the same split without a tag: writeLength reserves 5 bytes and writeFixed64NoTag
        // reserves 10.
        if (value >= 0) {
            writeLength(value);
        } else {
            writeFixed64NoTag(value);
        }
    }

    @Override
    public void writeRawBytes(int offset, int length, byte[] value) {
        // Reorders the arguments from (offset, length, value) into writeBytesInternal's (value,
        // offset, length).
        writeBytesInternal(value, offset, length);
    }

    @Override
    public void writeString(int fieldNumber, String value) throws IOException {
        // The tag is written before the try, so it stays in the output even when the fallback at
        // the end runs.
        writeFixed32(fieldNumber, 2);
        // Avoid creating the temporary byte[] if there is enough free space.
        // UTF-8 string encoding produces at most (3 * codeUnitCount) bytes.
        try {
            // A 10-character string may need up to 30 bytes plus a 1-byte prefix. 31 exceeds a
            // 20-byte limit, so it is encoded into a temporary array and copied through
            // writeBytesInternal.
            final int maxEncodedSize = value.length() * 3;
            final int maxLengthSize = ProtoOutputStream.computeUInt32SizeNoTag(maxEncodedSize);
            if (maxEncodedSize + maxLengthSize > limit) {
                byte[] encodedBytes = new byte[maxEncodedSize];
                // encode returns the end index, which equals the byte count because encoding
                // starts at 0.
                int actualSize = Utf8Codec.processor.encode(value, encodedBytes, 0, maxEncodedSize);
                writeLength(actualSize);
                writeBytesInternal(encodedBytes, 0, actualSize);
                return;
            }

            // If we aren't sure we have enough space to write the length typed fields to the buffer
            // we need to flush the buffer first.
            if (maxEncodedSize + maxLengthSize > limit - position) {
                flushBuffer();
            }

            final int oldPosition = position;
            final int length;
            try {
                // Optimize the case where we know that the serialized length prefix varint will
                // fit in one byte.  If this is the case we can avoid writing the bytes two times.
                int minLengthVarIntSize = ProtoOutputStream.computeUInt32SizeNoTag(value.length());
                // UTF-8 byte count lies between the char count and three times it. When both
                // bounds need the same varint width, the prefix width is known in advance. With 40
                // chars (max 120), one byte is skipped, the string is encoded after it, and the
                // real length is written back into the gap. With 50 chars (max 150), the widths
                // are 1 and 2, so the else branch is taken.
                if (minLengthVarIntSize == maxLengthSize) {
                    position = oldPosition + minLengthVarIntSize;
                    int newPosition = Utf8Codec.processor.encode(value, buffer, position, limit - position);
                    // It's possible for the value.length() to not match the actual number of bytes written.
                    position = oldPosition;
                    length = newPosition - oldPosition - minLengthVarIntSize;
                    // position is still oldPosition here, so the prefix fills the reserved gap
                    // exactly.
                    writeVarint32(length);
                    position = newPosition;
                } else {
                    // Scans the string for its exact byte count, writes the prefix at its true
                    // width, and then encodes after it.
                    length = Utf8Codec.encodedLength(value);
                    writeVarint32(length);
                    position = Utf8Codec.processor.encode(value, buffer, position, length);
                }

            } catch (UnpairedSurrogateException ex) {
                // If we failed, we have to roll back our position to where it was before.
                position = oldPosition;
                // Re-throw.
                throw ex;
            } catch (ArrayIndexOutOfBoundsException ex) {
                // Turns an overrun of the buffer during encoding into protobuf's
                // OutOfSpaceException.
                throw new CodedOutputStream.OutOfSpaceException(ex);
            }
        } catch (UnpairedSurrogateException ex) {
            // An unpaired surrogate from either path ends here with nothing after the tag left
            // written. inefficientWriteStringNoTag receives the string and the exception.
            inefficientWriteStringNoTag(value, ex);
        }
    }

    @Override
    public void writeFixed32(int fieldNumber, int wireType) {
        // Writes only a tag, fieldNumber << 3 | wireType, as a varint through writeLength; no
        // value follows it.
        writeLength(fieldNumber << 3 | wireType);
    }

    @Override
    public void writeSFixed32(int fieldNumber, int value) {
        // Writes a wire-type-0 tag and the int as a 32-bit varint, so a negative value takes five
        // bytes.
        ensureSpace(20);
        writeTag(fieldNumber, 0);
        writeVarint32(value);
    }

    @Override
    public void writeLength(int value) {
        // Five bytes is the longest a 32-bit varint can be.
        ensureSpace(5);
        writeVarint32(value);
    }

    @Override
    public void writeFixed64(int fieldNumber, long value) {
        // Writes a wire-type-0 tag and the long as a varint of up to ten bytes, within the 20
        // reserved.
        ensureSpace(20);
        writeTag(fieldNumber, 0);
        writeVarint64(value);
    }

    @Override
    public void writeFixed64NoTag(long value) {
        ensureSpace(10);
        writeVarint64(value);
    }

    /**
     * Writes the low byte first: 0x12345678 becomes 78 56 34 12. The caller must have reserved 4
     * bytes.
     */
    public void writeLittleEndian32(int value) {
        buffer[position++] = (byte) value;
        buffer[position++] = (byte) (value >> 8);
        buffer[position++] = (byte) (value >> 16);
        buffer[position++] = (byte) (value >> 24);
    }

    /**
     * Writes eight bytes, low byte first; the caller must have reserved 8 bytes.
     */
    public void writeLittleEndian64(long value) {
        buffer[position++] = (byte) value;
        buffer[position++] = (byte) (value >> 8);
        buffer[position++] = (byte) (value >> 16);
        buffer[position++] = (byte) (value >> 24);
        buffer[position++] = (byte) (value >> 32);
        buffer[position++] = (byte) (value >> 40);
        buffer[position++] = (byte) (value >> 48);
        buffer[position++] = (byte) (value >> 56);
    }
}
