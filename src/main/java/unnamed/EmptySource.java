/*
 * A source with no data: read always returns -1 (end of stream), close does nothing and timeout is
 * NONE.
 */
package unnamed;

public final class EmptySource implements Source2 {

    @Override
    public final void close() {
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        return -1L;
    }

    @Override
    public final TimeoutNone timeout() {
        return TimeoutNone.NONE;
    }
}
