/*
 * Wraps a callback so that it runs at most once. The first invoke flips the volatile int from 0 to
 * 1 with a compare-and-set, so later calls and losing concurrent calls do nothing, whatever their
 * cause argument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCompletionHandler extends CompletionHandlerBase {
  // Looked up by name through invokedUpdater.
  private volatile int _invoked$volatile;
  public final CompletionCallback handler;

  public OnceCompletionHandler(CompletionCallback handler) {
    this.handler = handler;
  }

  @Override
  public void invoke(Throwable cause) {
    if (invokedUpdater.compareAndSet(this, 0, 1)) {
      this.handler.invoke(cause);
    }
  }

  @Override
  public boolean isOneShot() {
    return true;
  }

  public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(
      OnceCompletionHandler.class, "_invoked$volatile");
}
