/*
 * Turns one of eight static methods on the mapper class into a single-argument function: invoke
 * casts its argument to InMobiNative and calls the method selected by type, passing the stored
 * mapper instance first.
 */
package unnamed;

import com.inmobi.ads.InMobiNative;

public final class NativeAdMapperFunction implements ActionFunction {
    public final int type;
    public final com.inmobi.media.vt mapper;

    public NativeAdMapperFunction(com.inmobi.media.vt mapperInstance, int i) {
        this.type = i;
        this.mapper = mapperInstance;
    }

    @Override
    public final Object invoke(Object obj) {
        com.inmobi.media.vt owner = this.mapper;
        // An argument that is not an InMobiNative throws ClassCastException before any method is
        // chosen.
        InMobiNative inMobiNative = (InMobiNative) obj;
        // Types 0 through 6 go to e, f, h, c, g, a and b in that order; any other value, including
        // negatives, goes to d.
        switch (this.type) {
            case 0:
                return com.inmobi.media.vt.e(owner, inMobiNative);
            case 1:
                return com.inmobi.media.vt.f(owner, inMobiNative);
            case 2:
                return com.inmobi.media.vt.h(owner, inMobiNative);
            case 3:
                return com.inmobi.media.vt.c(owner, inMobiNative);
            case 4:
                return com.inmobi.media.vt.g(owner, inMobiNative);
            case 5:
                return com.inmobi.media.vt.a(owner, inMobiNative);
            case 6:
                return com.inmobi.media.vt.b(owner, inMobiNative);
            default:
                return com.inmobi.media.vt.d(owner, inMobiNative);
        }
    }
}
