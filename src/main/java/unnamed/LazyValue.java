/*
 * Value holder that hands callbacks the value once it is no longer the sentinel. Callbacks
 * registered while the value is unset are chained onto waiters under the object's lock, and get
 * delegates to whatever supplier the volatile field holds.
 */
package unnamed;

public final class LazyValue implements ValueSupplier2, CallbackRegistry {
  public static final DismissAction2 initSentinelFactory = new DismissAction2(13);
  public static final SupplierLambda
      uninitializedSentinel = new SupplierLambda(1);

  public volatile ValueSupplier2
      value;
  public ValueCallback waiters;

  public LazyValue(DismissAction2 initialFactory, ValueSupplier2 placeholder) {
    this.waiters = initialFactory;
    this.value = placeholder;
  }

  public final void addCallback(ValueCallback callback) {
    ValueSupplier2 value = this.value;
    // Fast path: a value already set is delivered at once, without locking.
    if (value != uninitializedSentinel) {
      callback.onAvailable(value);
    } else {
      // Re-check under the lock; while still unset, chain the callback onto the waiters.
      ValueSupplier2 value2;
      synchronized (this) {
        value2 = this.value;
        if (value2 == uninitializedSentinel) {
          waiters = new ActionHandler2(27, waiters, callback);
        }
      }
      if (value2 != uninitializedSentinel) {
        // The callback runs outside the lock, so it cannot block other registrations or readers.
        callback.onAvailable(value2);
      }
    }
  }

  @Override
  public final Object get() {
      // Delegates to the current supplier, the sentinel included while the value is unset.
      return value.get();
  }
}
