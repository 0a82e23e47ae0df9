/*
 * Wraps a non-null Sink fixed at construction and passes close, flush, timeout and write straight
 * to it. Subclasses can override the non-final methods to intercept these calls.
 */
package unnamed;

public abstract class ForwardingSink implements Sink {
    private final Sink delegate;

    public ForwardingSink(Sink delegate) {
        // The null check runs at construction, so every later call can use delegate without
        // checking it.
        if (delegate == null) {
            throw new NullPointerException("delegate == null");
        }
        this.delegate = delegate;
    }

    @DeprecatedApi
    public final Sink _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    public final Sink delegate() {
        return this.delegate;
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public TimeoutNone timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        // A null source fails here with its own message before the delegate is called.
        if (source == null) {
            throw new NullPointerException("source == null");
        }
        this.delegate.write(source, byteCount);
    }
}
