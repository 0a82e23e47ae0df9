/*
 * A Runnable that, when run, calls the static method d with its target when mode is 0 and the
 * static method e for any other mode. Both values are fixed at construction.
 */
package unnamed;

public final class FbTask implements Runnable {
    public final int mode;
    public final com.ironsource.fb target;

    public FbTask(com.ironsource.fb target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        com.ironsource.fb target = this.target;
        switch (mode) {
            case 0:
                com.ironsource.fb.d(target);
                return;
            default:
                com.ironsource.fb.e(target);
                return;
        }
    }
}
