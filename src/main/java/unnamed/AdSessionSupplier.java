/*
 * Supplies a value on demand by passing the stored source to one of two static r3 methods, picked
 * by the kind fixed at construction.
 */
package unnamed;

import com.inmobi.media.r3;

public final class AdSessionSupplier implements ValueSupplier {
    public final int kind;
    public final r3 source;

    public AdSessionSupplier(r3 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // unnamed.ValueSupplier
    public final Object invoke() {
        int kind = this.kind;
        r3 source = this.source;
        switch (kind) {
            case 0:
                return r3.a(source);
            // Every kind other than 0 lands here.
            default:
                return r3.d(source);
        }
    }
}
