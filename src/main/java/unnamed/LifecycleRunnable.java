/*
 * Runs one static call on com.ironsource.lifecycle.b with the stored object as its argument,
 * picked by type: 0 calls a, 1 calls b, 2 calls c, 3 calls e, and any other value calls d.
 */
package unnamed;

public final class LifecycleRunnable implements Runnable {
    public final int type;
    public final com.ironsource.lifecycle.b lifecycle;

    public LifecycleRunnable(com.ironsource.lifecycle.b lifecycle, int type) {
        this.type = type;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        int type = this.type;
        com.ironsource.lifecycle.b lifecycle = this.lifecycle;
        switch (type) {
            case 0:
                com.ironsource.lifecycle.b.a(lifecycle);
                return;
            case 1:
                com.ironsource.lifecycle.b.b(lifecycle);
                return;
            case 2:
                com.ironsource.lifecycle.b.c(lifecycle);
                return;
            case 3:
                com.ironsource.lifecycle.b.e(lifecycle);
                return;
            default:
                com.ironsource.lifecycle.b.d(lifecycle);
                return;
        }
    }
}
