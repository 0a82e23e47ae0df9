/*
 * Runnable that calls one of three static methods on pb with the stored instance, chosen by an
 * integer fixed at construction.
 */
package unnamed;

public final class ApiCompatRunnable implements Runnable {
    public final int switching_field;
    public final com.ironsource.pb runnable;

    public ApiCompatRunnable(com.ironsource.pb pbVar, int i) {
        this.switching_field = i;
        this.runnable = pbVar;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        com.ironsource.pb pbVar = this.runnable;
        // 0 calls h, 1 calls l, and any other value, negatives included, calls i.
        switch (i) {
            case 0:
                com.ironsource.pb.h(pbVar);
                return;
            case 1:
                com.ironsource.pb.l(pbVar);
                return;
            default:
                com.ironsource.pb.i(pbVar);
                return;
        }
    }
}
