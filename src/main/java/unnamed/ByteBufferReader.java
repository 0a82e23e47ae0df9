/*
 * Reads big-endian unsigned bytes, 16-bit values and byte runs from a ByteBuffer, advancing its
 * position as it goes. Separately, it hashes a Long into a MessageDigest through the 8-byte
 * scratch buffer made by the no-argument constructor.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferReader implements SourceReader, DiskCacheKeyUpdater {

    public final ByteBuffer buffer;

    public ByteBufferReader() {
        this.buffer = ByteBuffer.allocate(8);
    }

    public ByteBufferReader(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final int getUInt16() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        // Java evaluates the left call first, so the bytes 0x12 then 0x34 give 0x1234 (4660).
        return (getUInt8() << 8) | getUInt8();
    }

    @Override
    public final int read(int length, byte[] bytes) {
        ByteBuffer byteBuffer = this.buffer;
        int count = Math.min(length, byteBuffer.remaining());
        // A length of 0 also returns -1, not only an exhausted buffer.
        if (count == 0) {
            return -1;
        }
        byteBuffer.get(bytes, 0, count);
        return count;
    }

    @Override
    public final void updateDiskCacheKey(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(longValue.longValue()).array());
        }
    }

    @Override
    public final short getUInt8() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.remaining() < 1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return (short) (byteBuffer.get() & 255);
    }

    @Override
    public final long skip(long byteCount) {
        ByteBuffer byteBuffer = this.buffer;
        // Clamps to the remaining bytes, so skipping 10 with 4 left moves 4 and returns 4.
        int count = (int) Math.min(byteBuffer.remaining(), byteCount);
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
        return count;
    }
}
