/*
 * Buffers writes to a FileOutputStream in a 64 KiB byte array borrowed from a ByteArrayPool. The
 * array is written out whenever it fills and on flush. A write that starts with an empty buffer
 * and is at least a full buffer long skips the copy and goes straight to the file. close flushes,
 * closes the file and then hands the array back to the pool.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BufferedPoolOutputStream extends OutputStream {
    public final FileOutputStream out;

    /**
     * Number of valid bytes in the buffer.
     */
    public int count;

    /**
     * Creates a new output stream, to buffer data written to the specified underlying output stream.
     *
     * @param out the underlying output stream.
     * @param pool the pool the buffer is taken from and returned to.
     */
    public BufferedPoolOutputStream(FileOutputStream out, ByteArrayPool pool) {
        this.out = out;
        this.pool = pool;
        buf = (byte[]) pool.get(65536, byte[].class);
    }

    public byte[] buf;
    public final ByteArrayPool pool;

    public void close() throws IOException {
        final OutputStream localOut = out;
        try {
            flush();
        } finally {
            // Placed in finally so the file closes even when the last flush throws; the array is
            // returned to the pool only when flush and close both succeed.
            localOut.close();
        }
        if (buf != null) {
            pool.put((byte[])buf);
            // Clearing buf stops a second close from putting the same array into the pool twice.
            buf = null;
        }
    }

    public void flush() throws IOException {
        if (count > 0) {
            out.write(buf, 0, count);
            count = 0;
        }
        out.flush();
    }

    public void write(int b) throws IOException {
        buf[count++] = (byte) b;
        if (count == buf.length && count > 0) {
            out.write(buf, 0, count);
            count = 0;
        }
    }

    public void write(final byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    public void write(final byte[] b, final int off, final int len) throws IOException {
        int indexFrom = 0;
        int remaining;
        do {
            remaining = len - indexFrom;
            int start = off + indexFrom;
            // Example with the 65536-byte buffer: with count 10 and len 100000, the first pass
            // copies 65526 bytes and writes the full buffer, and the second pass copies the last
            // 34474 bytes into the emptied buffer. With count 0, the same call writes all 100000
            // bytes directly.
            if (count == 0 && remaining >= buf.length) {
                out.write(b, start, remaining);
                return;
            } else {
                int available = buf.length - count;
                int copylen = Math.min(remaining, available);
                System.arraycopy(b, start, buf, count, copylen);
                count += copylen;
                indexFrom += copylen;
                if (count == buf.length && count > 0) {
                    out.write(buf, 0, count);
                    count = 0;
                }
            }
        } while (indexFrom < len);
    }
}
