/*
 * Supplier that calls one of two static methods on a wrapped a1 instance, picked by a mode fixed
 * at construction.
 */
package unnamed;

public final class DelegatingSupplier implements ValueSupplier {
    public final com.inmobi.media.a1 source;
    public final int mode;

    public DelegatingSupplier(com.inmobi.media.a1 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        com.inmobi.media.a1 source = this.source;
        // Mode 0 calls b, and every other value, including negatives, calls c.
        switch (mode) {
            case 0:
                return com.inmobi.media.a1.b(source);
            default:
                return com.inmobi.media.a1.c(source);
        }
    }
}
