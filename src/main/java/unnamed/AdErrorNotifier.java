/*
 * Runnable that passes a stored listener and LevelPlayAdError to a static method on
 * com.ironsource.fb, with the method fixed at construction by argument order.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdError;

public final class AdErrorNotifier implements Runnable {
    /**
     * 0 when built as (error, listener) and routed to fb.l; 1 when built as (listener, error) and
     * routed to fb.p.
     */
    public final int mode;
    public final LevelPlayAdError error;
    public final com.ironsource.fb listener;

    public AdErrorNotifier(com.ironsource.fb listener, LevelPlayAdError error) {
        this.mode = 1;
        this.listener = listener;
        this.error = error;
    }

    public AdErrorNotifier(LevelPlayAdError error, com.ironsource.fb listener) {
        this.mode = 0;
        this.error = error;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                com.ironsource.fb.l(listener, error);
                return;
            default:
                com.ironsource.fb.p(listener, error);
                return;
        }
    }
}
