/*
 * Presents a ByteBuffer (mode 0) or another InputStream (mode 1) as an InputStream, choosing its
 * behaviour in each method with a switch on mode. Buffer mode reads, marks, resets and skips by
 * moving the buffer's position. Stream mode delegates to the wrapped stream. markPosition plays
 * two roles: in buffer mode it is the saved mark, and in stream mode it is the count that
 * available reports.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Wraps a ByteBuffer or another InputStream as an InputStream.
 */
public final class WrapperInputStream extends InputStream {

    public final int mode;
    public final Object source;
    // Mark position for buffers; reported available bytes for streams.
    public int markPosition;

    public WrapperInputStream(InputStream inputStream) {
        super();
        mode = 1;
        source = inputStream;
        // Stream mode reports 1 << 30 (1,073,741,824) as available until a read reaches end of
        // stream, after which it reports 0.
        markPosition = 1 << 30;
    }

    public WrapperInputStream(ByteBuffer buffer) {
        super();
        mode = 0;
        // -1 means no mark has been set, which makes reset throw.
        markPosition = -1;
        source = buffer;
    }

    @Override
    public final int available() {
        switch (mode) {
            case 0:
                return ((ByteBuffer) source).remaining();
            default:
                return markPosition;
        }
    }

    @Override
    public void close() throws IOException {
        switch (mode) {
            // Only the wrapped stream is closed; buffer mode falls back to InputStream.close,
            // which does nothing.
            case 1:
                ((InputStream) source).close();
                break;
            default:
                super.close();
        }
    }

    @Override
    public void mark(int readLimit) {
        switch (mode) {
            case 0:
                synchronized (this) {
                    // The mark is the buffer position at this moment; readLimit is ignored because
                    // the whole buffer stays readable.
                    markPosition = ((ByteBuffer) source).position();
                    break;
                }
            default:
                // Stream mode uses InputStream.mark, which does nothing, matching markSupported
                // returning false for that mode.
                super.mark(readLimit);
        }
    }

    @Override
    public boolean markSupported() {
        switch (mode) {
            case 0:
                return true;
            default:
                return super.markSupported();
        }
    }

    @Override
    public final int read() throws IOException {
        int i;
        Object src;
        switch (mode) {
            case 0:
                i = -1;
                src = source;
                ByteBuffer byteBuffer = (ByteBuffer) src;
                if (byteBuffer.hasRemaining()) {
                    // Masking with 255 turns the signed byte into 0..255, so byte -1 reads as 255
                    // and cannot be mistaken for end of stream.
                    i = byteBuffer.get() & 255;
                    break;
                }
                break;
            default:
                InputStream inputStream = (InputStream) source;
                int read = inputStream.read();
                if (read == -1) {
                    // End of the wrapped stream drops the reported available count to 0.
                    markPosition = 0;
                }
                i = read;
                break;
        }
        return i;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        switch (mode) {
            case 1:
                InputStream inputStream = (InputStream) source;
                int read = inputStream.read(bytes);
                if (read == -1) {
                    markPosition = 0;
                }
                return read;
            default:
                // Buffer mode goes through InputStream.read(byte[]), which calls the
                // three-argument read below with offset 0 and the full array length.
                return super.read(bytes);
        }
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int count;
        Object src;
        switch (mode) {
            case 0:
                count = -1;
                src = source;
                ByteBuffer byteBuffer = (ByteBuffer) src;
                if (byteBuffer.hasRemaining()) {
                    // Copies at most what remains: asking for 100 bytes with 30 left copies 30 and
                    // returns 30; an empty buffer returns -1.
                    count = Math.min(length, byteBuffer.remaining());
                    byteBuffer.get(bytes, offset, count);
                    break;
                }
                break;
            default:
                InputStream inputStream = (InputStream) source;
                count = inputStream.read(bytes, offset, length);
                if (count == -1) {
                    markPosition = 0;
                    break;
                }
                break;
        }
        return count;
    }

    @Override
    public void reset() throws IOException {
        switch (mode) {
            case 0:
                synchronized (this) {
                    int i = this.markPosition;
                    if (i != -1) {
                        ((Buffer) ((ByteBuffer) source)).position(i);
                        break;
                    } else {
                        throw new IOException("Cannot reset to unset mark position");
                    }
                }
            default:
                super.reset();
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped;
        int mode = this.mode;
        Object src = source;
        switch (mode) {
            case 0:
                skipped = -1;
                Object bufferSource = src;
                ByteBuffer byteBuffer = (ByteBuffer) bufferSource;
                if (byteBuffer.hasRemaining()) {
                    // Skips at most what remains: n 50 with 20 left moves the position by 20 and
                    // returns 20; an empty buffer returns -1.
                    skipped = Math.min(n, (long) byteBuffer.remaining());
                    ((Buffer) byteBuffer).position((int) (((long) byteBuffer.position()) + skipped));
                    break;
                }
                break;
            default:
                skipped = ((InputStream) src).skip(n);
                break;
        }
        return skipped;
    }
}
