/*
 * Gives a ValueSupplier view of a single target object. When invoke runs, it calls the static
 * method a on one class, chosen by kind, and returns that result unchanged. Kinds 0 through 6 each
 * have their own class; any other kind takes the final call.
 */
package unnamed;

public final class InvokeDispatcher implements ValueSupplier {
    /**
     * Values 0 to 6 pick explicit cases; anything else reaches the y4 call.
     */
    public final int kind;
    public final Object target;

    public InvokeDispatcher(Object recv, int kind) {
        this.kind = kind;
        target = recv;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.inmobi.media.r2.a((com.inmobi.media.r2)this.target);
            case 1:
                return com.inmobi.media.r7.a((com.inmobi.media.r7)this.target);
            case 2:
                // Here the target is cast to gn while the call goes through sc0.
                return com.inmobi.media.sc0.a((com.inmobi.media.gn)this.target);
            case 3:
                return com.inmobi.media.sv.a((com.inmobi.media.sv)this.target);
            case 4:
                return com.inmobi.media.tu.a((com.inmobi.media.tu)this.target);
            case 5: {

                return com.inmobi.media.ue.a((com.inmobi.media.ue)this.target);
            }
            case 6:
                return com.inmobi.media.wt.a((com.inmobi.media.wt)this.target);
            default:
                break;
        }
        // Reached by default for any kind outside 0 to 6; the target must then be a y4, or the
        // cast throws ClassCastException.
        return com.inmobi.media.y4.a((com.inmobi.media.y4)this.target);
    }
}
