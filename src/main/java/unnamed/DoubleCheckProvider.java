/*
 * Lazily obtains one value from a delegate provider and returns that same value on every later
 * call, checking a volatile sentinel both outside and inside a lock.
 */
package unnamed;

/**
 * A provider that double-check-locks on a delegate {@link ValueProvider} to cache the instance.
 */
public final class DoubleCheckProvider implements ValueProvider {
  public static final Object UNINITIALIZED = new Object();

  public volatile ValueProvider delegate;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheckProvider(ValueProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          instance = result = delegate.get();
          // The delegate is released after its single call; later calls never reach it because
          // instance no longer holds the sentinel.
          delegate = null;
        }
      }
    }
    return result;
  }
}
