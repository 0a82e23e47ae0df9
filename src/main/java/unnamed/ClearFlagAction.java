/*
 * Supplier that, when invoked, sets the target AnimationState2's isRunning flag to false and
 * returns Unit.INSTANCE; every kind value takes the same path.
 */
package unnamed;

public final class ClearFlagAction implements ValueSupplier {
  public final int kind;
  public final AnimationState2 target;

  public ClearFlagAction(AnimationState2 animationState2, int i) {
    this.kind = i;
    this.target = animationState2;
  }

  public final Object invoke() {
    int i = this.kind;
    Unit unit = Unit.INSTANCE;
    AnimationState2 animationState2 = this.target;
    switch (i) {
      case 0:
        animationState2.isRunning = false;
        return unit;
      default:
        animationState2.isRunning = false;
        return unit;
    }
  }
}
