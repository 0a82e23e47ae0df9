/*
 * Runnable that forwards one stored Ma, U2 and o3 triple to one of two static handlers, chosen by
 * an int fixed at construction.
 */
package unnamed;

import com.ironsource.Ma;
import com.ironsource.Ma$d;
import com.ironsource.U2;

public final class DispatchRunnable6 implements Runnable {
    public final int kind;
    public final U2 u;
    public final Ma ma;
    public final com.ironsource.o3 o;

    @Override
    public final void run() {
        int kind1 = this.kind;

        com.ironsource.o3 o = this.o;
        U2 u = this.u;
        Ma ma = this.ma;
        // Kind 0 calls Ma.d; every other value, such as 1 or -1, calls Ma$d.b with the same three
        // arguments.
        switch (kind1) {
            case 0:
                Ma.d(ma, u, o);
                return;
            default:
                Ma$d.b(ma, u, o);
                return;
        }
    }

    public DispatchRunnable6(Ma ma, U2 u, com.ironsource.o3 o, int i) {
        this.kind = i;
        this.ma = ma;
        this.u = u;
        this.o = o;
    }
}
