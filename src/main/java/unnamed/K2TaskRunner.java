/*
 * Runnable that calls one static K2 method on the target, chosen by kind: 0 to 3 call U, O, M and
 * Q in turn, and any other kind calls L. This lets one class represent several tasks posted
 * against the same K2 object.
 */
package unnamed;

import com.ironsource.K2;

public final class K2TaskRunner implements Runnable {
    public final K2 target;
    public final int kind;

    public K2TaskRunner(final K2 target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                K2.U(this.target);
                break;
            }
            case 1: {
                K2.O(this.target);
                break;
            }
            case 2: {
                K2.M(this.target);
                break;
            }
            case 3: {
                K2.Q(this.target);
                break;
            }
            default: {
                K2.L(this.target);
                break;
            }
        }
    }
}
