/*
 * Stores a target and an action code so that one Runnable can later call one of six static methods
 * with that target. run() chooses the method from the code.
 */
package unnamed;

public final class ActionRunnable5 implements Runnable {

  public final int action;
  public final com.ironsource.p6 target;

  public ActionRunnable5(com.ironsource.p6 target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override public final void run() {

    switch (action) {
      case 0:
        com.ironsource.p6.V(target);
        break;
      case 1:
        com.ironsource.p6.R(target);
        break;
      case 2:
        com.ironsource.p6.Q(target);
        break;
      case 3:
        com.ironsource.p6.O(target);
        break;
      case 4:
        com.ironsource.p6.L(target);
        break;
      // Any code other than 0 to 4, negative codes included, reaches this call.
      default:
        com.ironsource.p6.S(target);
        break;
    }
  }
}
