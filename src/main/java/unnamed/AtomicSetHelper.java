/*
 * Gives atomic access to two fields of future objects through reflective field updaters: storing a
 * Set reference only once, and decrementing an int counter.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicSetHelper extends AbstractFutureHelper {
  public static final AtomicIntegerFieldUpdater countUpdater;
  public static final AtomicReferenceFieldUpdater setUpdater;

  @Override
  public final void casListeners(com.google.common.util.concurrent.c future, Set set) {
    AtomicReferenceFieldUpdater updater;
    // Stores the set only while the field is null; the loop retries only when compareAndSet failed
    // but the field still reads null, and stops once any value is present.
    do {
      updater = setUpdater;
    } while (!updater.compareAndSet(future, null, set) && updater.get(future) == null);
  }

  @Override
  public final int decrementRemaining(com.google.common.util.concurrent.c future) {
    return countUpdater.decrementAndGet(future);
  }

  static {
    setUpdater = AtomicReferenceFieldUpdater.newUpdater(com.google.common.util.concurrent.d.class, Set.class, "h");
    countUpdater = AtomicIntegerFieldUpdater.newUpdater(com.google.common.util.concurrent.d.class, "i");
  }
}
