/*
 * Turns one of two static methods on a com.inmobi.media.rv target into a no-argument
 * ValueSupplier, choosing the method by type each time invoke runs.
 */
package unnamed;

public final class SupplierAdapter implements ValueSupplier {
    public final com.inmobi.media.rv target;
    // 0 selects rv.b, anything else rv.a.
    public final int type;

    public SupplierAdapter(com.inmobi.media.rv target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        com.inmobi.media.rv target = this.target;
        switch (type) {
            case 0:
                return com.inmobi.media.rv.b(target);
            default:
                return com.inmobi.media.rv.a(target);
        }
    }
}
