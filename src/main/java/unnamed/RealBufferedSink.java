/*
 * Buffers writes in memory before passing them to a wrapped Sink. Every write method appends to
 * buffer, then calls emitCompleteSegments, which pushes only whole segments downstream and keeps a
 * partial tail. emit pushes everything, flush also flushes the sink, and close drains the buffer,
 * closes the sink and sets closed. Once closed, writes, emit and flush report through
 * Checks.illegalState("closed") instead of touching the buffer or sink.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink
{
    public final Sink sink;
    public final Buffer2 buffer;
    /**
     * Set only by close; isOpen returns its negation.
     */
    public boolean closed;
    
    public RealBufferedSink(final Sink sink) {
        this.sink = sink;
        this.buffer = new Buffer2();
    }
    
    @Override
    public final Buffer2 buffer2() {
        return this.buffer;
    }
    
    @Override
    public final void close() {
        final Sink sink = this.sink;
        // A second close returns at once, so the sink is closed only once.
        if (this.closed) {
            return;
        }
        Throwable error;
        try {
            final Buffer2 buffer = this.buffer;
            final long size = buffer.size;
            if (size > 0L) {
                // Buffered bytes are written before closing so nothing is lost; a failure here is
                // kept, not thrown yet, so the sink still gets closed.
                sink.write(buffer, size);
            }
            error = null;
        }
        catch (Throwable t) {
            error = t;
        }
        try {
            sink.close();
        }
        catch (Throwable t) {
            // The write error wins over a close error; only the first failure is rethrown.
            if (error == null) {
                error = t;
            }
        }
        // closed is set even when a step failed, so later calls treat the sink as closed.
        this.closed = true;
        if (error == null) {
            return;
        }
        throw rethrow(error);
    }
    
    @Override
    public final BufferedSink emit() {
        if (!this.closed) {
            // Unlike flush, emit writes all buffered bytes but does not flush the sink.
            final Buffer2 buffer = this.buffer;
            final long size = buffer.size;
            if (size > 0L) {
                this.sink.write(buffer, size);
            }
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            final Buffer2 buffer = this.buffer;
            // Only bytes in full segments are written, so many small writes collect in the buffer
            // until a segment fills; a partial last segment stays buffered.
            final long h = buffer.completeSegmentByteCount();
            if (h > 0L) {
                this.sink.write(buffer, h);
            }
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final void flush() {
        if (!this.closed) {
            final Buffer2 buffer = this.buffer;
            final long size = buffer.size;
            if (size > 0L) {
                this.sink.write(buffer, size);
            }
            // The sink is flushed after the whole buffer is written, so all data reaches it before
            // its own flush.
            this.sink.flush();
            return;
        }
        Checks.illegalState("closed");
    }
    
    @Override
    public final boolean isOpen() {
        return !this.closed;
    }
    
    @Override
    public final OutputStream outputStream() {
        return new StreamAdapter(this, 3);
    }
    
    @Override
    public final long readAll(final Source2 source2) {
        long n = 0L;
        while (true) {
            // Each pass asks for up to 8192 bytes and emits complete segments; e.g. reads of 8192,
            // 8192 and 3616 followed by -1 return 20000.
            final long read = source2.read(this.buffer, 8192L);
            if (read == -1L) {
                break;
            }
            n += read;
            this.emitCompleteSegments();
        }
        return n;
    }
    
    @Override
    public final TimeoutNone timeout() {
        // Timeouts come from the wrapped sink.
        return this.sink.timeout();
    }
    
    @Override
    public final String toString() {
        return "buffer(" + this.sink + ')';
    }
    
    @Override
    public final BufferedSink write(final byte[] array) {
        if (!this.closed) {
            final Buffer2 buffer = this.buffer;
            // Writes the whole array; writeBytesRange below writes byteCount bytes starting at
            // offset.
            buffer.write(array, 0, array.length);
            this.emitCompleteSegments();
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final BufferedSink writeBytesRange(final int offset, final int byteCount, final byte[] array) {
        if (!this.closed) {
            this.buffer.write(array, offset, byteCount);
            this.emitCompleteSegments();
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final int write(final ByteBuffer byteBuffer) {
        int w;
        if (!this.closed) {
            // Returns the byte count taken from byteBuffer; when closed it returns 0 after the
            // state check.
            w = this.buffer.write(byteBuffer);
            this.emitCompleteSegments();
        }
        else {
            Checks.illegalState("closed");
            w = 0;
        }
        return w;
    }
    
    @Override
    public final BufferedSink writeByte(final int n) {
        if (!this.closed) {
            this.buffer.appendByte(n);
            this.emitCompleteSegments();
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final BufferedSink writeByteString(final ByteString byteString) {
        if (!this.closed) {
            this.buffer.appendByteString(byteString);
            this.emitCompleteSegments();
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final BufferedSink writeDecimalLong(final long n) {
        if (!this.closed) {
            this.buffer.appendDecimalLong(n);
            this.emitCompleteSegments();
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final BufferedSink writeHexadecimalLong(final long n) {
        if (!this.closed) {
            this.buffer.appendHexadecimalLong(n);
            this.emitCompleteSegments();
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final BufferedSink writeInt(final int n) {
        if (!this.closed) {
            this.buffer.appendInt(n);
            this.emitCompleteSegments();
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final BufferedSink writeShort(final int n) {
        if (!this.closed) {
            this.buffer.appendShort(n);
            this.emitCompleteSegments();
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final BufferedSink writeUtf8(final String s) {
        if (!this.closed) {
            this.buffer.appendUtf8(s);
            this.emitCompleteSegments();
            return this;
        }
        Checks.illegalState("closed");
        return null;
    }
    
    @Override
    public final void write(final Buffer2 buffer2, final long n) {
        if (!this.closed) {
            this.buffer.write(buffer2, n);
            this.emitCompleteSegments();
            return;
        }
        Checks.illegalState("closed");
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass through unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(error).
        throw (T) thrown;
    }
}
