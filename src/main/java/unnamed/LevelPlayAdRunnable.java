/*
 * Runnable that delivers one LevelPlay ad event. It holds the ad info, the Ka listener and an
 * action code, and run passes the first two to the static Ka method that the code selects.
 */
package unnamed;

import com.ironsource.Ka;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class LevelPlayAdRunnable implements Runnable {

    public final int action;

    public final LevelPlayAdInfo adInfo;
    public final Ka handler;

    public LevelPlayAdRunnable(LevelPlayAdInfo ad, Ka cbListener, int action) {
        this.action = action;
        adInfo = ad;
        handler = cbListener;
    }

    @Override
    public final void run() {
        int i = action;
        Ka cbListener = handler;
        LevelPlayAdInfo ad = adInfo;
        // Codes 0 to 3 each map to their own Ka method. Any other code, including negative ones,
        // falls through to Ka.f.
        switch (i) {
            case 0:
                Ka.n(ad, cbListener);
                return;
            case 1:
                Ka.p(ad, cbListener);
                return;
            case 2:
                Ka.t(ad, cbListener);
                return;
            case 3:
                Ka.j(ad, cbListener);
                return;
            default:
                Ka.f(ad, cbListener);
        }
    }
}
