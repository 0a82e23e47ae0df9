/*
 * Decodes an InputStream into chars with a charset decoder that replaces malformed or unmappable
 * bytes instead of failing. Bytes are staged in byteBuffer, whose array comes from a shared cache
 * when one is free. read() decodes straight into the caller's array and refills from the stream
 * whenever the decoder runs out of input. A one-char request is served by decoding two chars and
 * holding the second in pendingChar, which the next read() hands out first.
 */
package unnamed;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public final class StreamCharReader {
    public final InputStream input;
    public final CharsetDecoder decoder;
    public final ByteBuffer byteBuffer;
    public char pendingChar;
    public boolean hasPendingChar;

    public StreamCharReader(final InputStream input, final Charset charset) {
        this.input = input;
        this.decoder = charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        // Reuse a pooled byte array when one is available
        final ByteArrayCache cache = ByteArrayCache.instance;
        byte[] pooled = null;
        synchronized (cache) {
            final ObjectDeque arrays = cache.arrays;
            // Takes the most recently added array from the shared cache while holding its lock.
            final byte[] last = (byte[]) (arrays.isEmpty() ? null : arrays.removeLast());
            if (last != null) {
                cache.totalSize -= last.length / 2;
                pooled = last;
            }
        }
        // After wrapping, the flip leaves position and limit at zero, so the first read() sees no
        // buffered bytes and goes to the stream.
        this.byteBuffer = ByteBuffer.wrap(pooled == null ? new byte[8196] : pooled);
        ((Buffer) this.byteBuffer).flip();
    }

    public final int read(final char[] buffer, int _offset, int _length) {
        try {
            // A zero-length request returns 0 before any bounds check or stream access.
            if (_length == 0) {
                return 0;
            }
            // Offset and length must describe a slice inside buffer. Anything else throws, with
            // offset, length and array size in the message.
            if (!(_offset >= 0 && _offset < buffer.length && _length >= 0 && _offset + _length <= buffer.length)) {
                final StringBuilder builder = Utils2.buildIntBuilder(_offset, _length, "Unexpected arguments: ", ", ", ", ");
                builder.append(buffer.length);
                throw new IllegalArgumentException(builder.toString());
            }

            int read = 0;
            // A char held back by an earlier one-char request is delivered first and counted in
            // read.
            if (hasPendingChar) {
                buffer[_offset] = pendingChar;
                ++_offset;
                --_length;
                hasPendingChar = false;
                if (_length == 0) {
                    return 1;
                }
                ++read;//Counts the pending char
            }
            // A single free slot goes through a recursive two-char read. A character that decodes
            // to two chars cannot fit a one-char buffer, and the decoder would report overflow
            // with nothing written.
            if (_length == 1) {
                int ch2;
                if (hasPendingChar) {
                    hasPendingChar = false;
                    ch2 = pendingChar;
                } else {
                    final char[] ch12 = new char[2];
                    final int read1 = read(ch12, 0, 2);
                    if (read1 == -1) {
                        ch2 = -1;
                    } else if (read1 == 1) {
                        ch2 = ch12[0];
                    } else if (read1 == 2) {
                        pendingChar = ch12[1];
                        hasPendingChar = true;
                        ch2 = ch12[0];
                    } else {
                        throw new IllegalStateException(("Unreachable state: " + read1).toString());
                    }
                }
                // At end of stream the result is -1 only if no pending char was delivered in this
                // call.
                if (ch2 == -1) {
                    if (read == 0) {
                        return -1;
                    }
                    return read;
                } else {
                    buffer[_offset] = (char)ch2;
                    return read + 1;
                }
            } else {
                boolean flush = false;
                boolean endOfInput = false;
                CharBuffer charBuffer = CharBuffer.wrap(buffer, _offset, _length);
                // Slicing makes the buffer's position count from zero at _offset, so
                // charBuffer.position() is exactly the number of chars decoded.
                charBuffer = (charBuffer.position() != 0) ? charBuffer.slice() : charBuffer;
                while (true) {
                    final CoderResult decode = this.decoder.decode(this.byteBuffer, charBuffer, flush);
                    if (decode.isUnderflow()) {
                        // Underflow with room left means more bytes are needed. compact keeps any
                        // undecoded partial sequence at the front and opens the rest of the array
                        // for the stream to fill.
                        if (!flush && charBuffer.hasRemaining()) {
                            this.byteBuffer.compact();
                            int bytesRead;
                            fill:
                            {
                                try {
                                    final int position = this.byteBuffer.position();
                                    final int limit = this.byteBuffer.limit();
                                    int available = 0;
                                    if (position <= limit) {
                                        available = (limit - position);
                                    }
                                    bytesRead = this.input.read(this.byteBuffer.array(), this.byteBuffer.arrayOffset() + position, available);
                                    if (bytesRead < 0) {
                                        // End of stream leaves bytesRead negative and skips the
                                        // count below; the finally flip still returns the buffer
                                        // to reading mode.
                                        break fill;
                                    }
                                    this.byteBuffer.position(position + bytesRead);
                                }
                                finally {
                                    ((Buffer) this.byteBuffer).flip();
                                }
                                // After a successful read, bytesRead holds all bytes now waiting
                                // to be decoded. It only serves to tell this case apart from end
                                // of stream.
                                bytesRead = this.byteBuffer.remaining();
                            }
                            if (bytesRead < 0) {
                                // At end of stream, one more decode pass runs with end-of-input
                                // set when chars were produced or bytes remain, so trailing
                                // partial bytes become replacement chars. With neither, the call
                                // reports end of input.
                                if (charBuffer.position() != 0 || this.byteBuffer.hasRemaining()) {
                                    this.decoder.reset();
                                    flush = true;
                                    continue;
                                } else {
                                    endOfInput = true;
                                    break;
                                }
                            } else {
                                continue;
                            }
                        }
                    }
                    else {
                        if (!decode.isOverflow()) {
                            decode.throwException();
                            continue;
                        }
                        charBuffer.position();
                    }
                    // The loop stops on overflow, when the caller's slice is full, or on underflow
                    // after the end-of-input pass or with no room left.
                    break;
                }
                if (flush || endOfInput) {
                    this.decoder.reset();
                }
                // Example: one pending char plus five decoded chars returns 6; no pending char and
                // nothing decoded returns -1.
                return (charBuffer.position() != 0) ? read + charBuffer.position() : (read != 0 ? read : -1);
            }
        } catch (Throwable t) {
            // Any failure, including an IOException from the stream, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
