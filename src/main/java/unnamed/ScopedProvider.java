package unnamed;

/**
 * Provider that caches a given delegate provider's returned value by double-checked locking.
 */
public final class ScopedProvider implements rvb {

    public static final Object UNINITIALIZED = new Object();

    /**
     * UNINITIALIZED marks "not computed yet" so that a null result can still be cached.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile rvb delegate;

    public ScopedProvider(rvb delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the given provider if it already caches its value, else wraps it.
     */
    public static ScopedProvider of(rvb delegate) {
        // Wrapping a ScopedProvider again would only add a second lock around the same cached
        // value.
        if (delegate instanceof ScopedProvider) {
            return (ScopedProvider) delegate;
        }
        return new ScopedProvider(delegate);
    }

    /**
     * Runs the delegate at most once per value. The first check has no lock, and the second check
     * inside the lock stops two threads from both computing.
     */
    @Override
    public Object a_5() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result != UNINITIALIZED) {
                    return result;
                }
                result = delegate.a_5();
                // a recursive call may already have stored a value
                Object current = instance;
                // A recursive call returning the same object is allowed. Returning a different one
                // means a dependency cycle.
                if (current != UNINITIALIZED && current != result) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                            + current + " & " + result + ". This is likely due to a circular dependency.");
                }
                instance = result;
                // the delegate is no longer needed once the value is cached
                delegate = null;
            }
        }
        return result;
    }
}
