/*
 * Adapts a two-argument call to one of two static methods on the owner's class, passing the stored
 * owner and options along with the call's list and context.
 */
package unnamed;

import java.util.List;

public final class MergeCallback implements TwoArgFunction {
    public final com.inmobi.media.d50 owner;
    public final com.inmobi.media.k40 options;
    public final int kind;

    public MergeCallback(com.inmobi.media.d50 owner, com.inmobi.media.k40 options,int kind) {
        this.kind=kind;
        this.owner = owner;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 calls b and any other kind calls a; p1 must be a List and p2 a Context, or the
        // casts throw ClassCastException.
        switch(kind){
            case 0:return com.inmobi.media.d50.b(owner,options,(List) p1,(Context) p2);
            default:return com.inmobi.media.d50.a(owner,options,(List) p1,(Context) p2);
        }

    }
}
