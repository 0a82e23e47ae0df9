/*
 * Runnable that re-runs RequestRegistry.process; ordinal 0 first sets the registry's current field
 * to null, and every other ordinal calls process directly.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
  public final RequestRegistry owner;
  public final int ordinal;


  public CallbackRunnable2(RequestRegistry owner, int ordinal) {
    this.ordinal = ordinal;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.ordinal) {
      case 0:
        this.owner.current = null;
        this.owner.process();
        return;
      default:
        this.owner.process();
        return;
    }
  }
}
