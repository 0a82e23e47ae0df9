package unnamed;

/** A sink that discards everything written to it. */
public final class DiscardSink implements Sink {

    @Override
    public final TimeoutNone timeout() {
        return TimeoutNone.NONE;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        // Skipping still consumes byteCount bytes from the source, as a real write would, but
        // keeps none of them.
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }
}
