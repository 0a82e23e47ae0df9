/*
 * Runnable whose run passes the stored ta target to a static method of w1: e when mode is 0, f for
 * any other mode.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    public final int mode;
    public final com.ironsource.ta target;

    public DeferredCallRunnable(com.ironsource.ta target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        com.ironsource.ta target = this.target;
        switch (mode) {
            case 0:
                com.ironsource.w1.e(target);
                return;
            default:
                com.ironsource.w1.f(target);
        }
    }
}
