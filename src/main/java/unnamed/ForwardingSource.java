package unnamed;

import java.io.IOException;

/**
 * A source that forwards all calls to another source.
 */
public abstract class ForwardingSource implements Source2 {
    private final Source2 delegate;

    /**
     * Rejects a null delegate up front, so every later forwarding call can dereference it.
     */
    public ForwardingSource(Source2 delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        } else {
            this.delegate = delegate;
        }
    }

    /**
     * Returns the delegate {@link Source2} whose data is being decorated.
     */
    @DeprecatedMember
    public final Source2 _deprecated_delegate() {
        return delegate;
    }

    /**
     * Returns the delegate {@link Source2} whose data is being decorated.
     */
    public final Source2 delegate() {
        return delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public TimeoutNone timeout() {
        return delegate.timeout();
    }

    /**
     * A null sink is rejected here with a message, before any call reaches the delegate.
     */
    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (sink == null) {
            throw new NullPointerException("sink == null");
        }
        return delegate.read(sink, byteCount);
    }

    @Override
    public String toString() {
        // For example, this prints "Subclass(delegateString)".
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
