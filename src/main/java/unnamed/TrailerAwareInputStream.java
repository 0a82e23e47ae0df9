/*
 * Wraps a stream and always holds back its two newest bytes. read returns the older held byte and
 * shifts a new byte in. When both held bytes are 0 and the fast path is on, the stream reports -1.
 * A stream that runs out before that point raises an EOF error through ThrowHelper.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class TrailerAwareInputStream extends WrappedInputStream {

    public int lookahead1;
    public int lookahead2;
    public boolean endReached = false;
    public boolean useFastPath = true;

    public TrailerAwareInputStream(InputStream inputStream, int k) {
        super(inputStream, k);
        try {
            // Fills both look-ahead slots. A stream with fewer than two bytes is an EOF error, and
            // two zero bytes at the start end the stream at once.
            lookahead1 = inputStream.read();
            lookahead2 = inputStream.read();
            if (lookahead2 < 0) {
                ThrowHelper.throwEofException();
                throw null;
            }
            checkEnd();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Two look-ahead bytes of 0 mark the end; the wrapped stream is then released.
    public final boolean checkEnd() {
        if (!endReached && useFastPath && lookahead1 == 0 && lookahead2 == 0) {
            endReached = true;
            release();
        }
        return endReached;
    }

    @Override
    public final int read() throws IOException {
        if (checkEnd())
            return -1;
        int n = wrapped.read();
        if (n >= 0) {
            // Example: with held bytes 5 and 7 and wrapped byte 9, read returns 5 and keeps 7 and
            // 9.
            int i = lookahead1;
            lookahead1 = lookahead2;
            lookahead2 = n;
            return i;
        }
        ThrowHelper.throwEofException();
        return 0;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        if (useFastPath || len < 3)
            return super.read(buffer, off, len);

        if (endReached)
            return -1;

        InputStream ins = wrapped;
        // Reads two slots past off so that the held bytes can fill the front. For example, len 10
        // reads up to 8 new bytes, returns n + 2, and then refills both look-ahead slots.
        int n = ins.read(buffer, off + 2, len - 2);
        if (n < 0) {
            ThrowHelper.throwEofException();
            return 0;
        }
        buffer[off] = (byte) lookahead1;
        buffer[off + 1] = (byte) lookahead2;
        lookahead1 = ins.read();
        lookahead2 = ins.read();
        if (lookahead2 < 0) {
            ThrowHelper.throwEofException();
            return 0;
        }
        return n + 2;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
