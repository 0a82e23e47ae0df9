/*
 * Forwards invoke to one of three static helpers chosen by the kind fixed at construction, passing
 * the stored owner and the argument cast to the type that helper takes.
 */
package unnamed;

public final class DispatchFunction3 implements ActionFunction {
    public final int kind;
    public final com.inmobi.media.r3 owner;

    public DispatchFunction3(com.inmobi.media.r3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke(Object argument) {
        int kind = this.kind;
        com.inmobi.media.r3 owner = this.owner;
        switch (kind) {
            case 0:
                return com.inmobi.media.n3.a(owner, (com.inmobi.media.c1) argument);
            case 1:
                return com.inmobi.media.p3.a(owner, (com.inmobi.media.c1) argument);
            // Any kind other than 0 or 1 lands here, so the argument must then be a ze.
            default:
                return com.inmobi.media.r3.a(owner, (com.inmobi.media.ze) argument);
        }
    }
}
