/*
 * Holds a G9 target and an action code; run calls f, e or h for codes 0, 1 or 2, and g for any
 * other code.
 */
package unnamed;

import com.ironsource.G9;

public final class ActionRunnable3 implements Runnable {

    public final int action;
    public final G9 target;

    public ActionRunnable3(G9 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> G9.f(target);
            case 1 -> G9.e(target);
            case 2 -> G9.h(target);
            default -> G9.g(target);
        }
    }
}
