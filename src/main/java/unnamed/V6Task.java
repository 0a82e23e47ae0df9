/*
 * Runnable that calls one of two static methods of the ad library's v6 class on a stored target.
 * Mode 0 calls d, and any other mode calls c.
 */
package unnamed;

import com.ironsource.v6;

public final class V6Task implements Runnable {
    public final int mode;
    public final v6 target;

    public V6Task(v6 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        v6 target = this.target;
        switch (i) {
            case 0:
                v6.d(target);
                return;
            default:
                v6.c(target);
                return;
        }
    }
}
