/*
 * Supplies a value by calling one of twenty-one static no-argument methods of ad SDK classes,
 * chosen by the index fixed at construction, and returns the result unchanged. Each instance
 * always calls the same method.
 */
package unnamed;

public final class SdkValueSupplier implements ValueSupplier {
    public final int index;

    public SdkValueSupplier(int index) {
        this.index = index ;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 2, 3 to 11 and 13 to 17 each call methods of one shared class; 12 is the
        // only case reaching a class in a different package.
        switch(this.index) {
            case 0:
                return com.inmobi.media.wd.e();
            case 1:
                return com.inmobi.media.wd.c();
            case 2:
                return com.inmobi.media.wd.g();
            case 3:
                return com.inmobi.media.wx.a();
            case 4:
                return com.inmobi.media.wx.e();
            case 5:
                return com.inmobi.media.wx.d();
            case 6:
                return com.inmobi.media.wx.i();
            case 7:
                return com.inmobi.media.wx.b();
            case 8:
                return com.inmobi.media.wx.c();
            case 9:
                return com.inmobi.media.wx.f();
            case 10:
                return com.inmobi.media.wx.g();
            case 11:
                return com.inmobi.media.wx.h();
            case 12:
               return com.ironsource.x1.b();
            case 13:
                return com.inmobi.media.xg.f();
            case 14:
                return com.inmobi.media.xg.a();
            case 15:
                return com.inmobi.media.xg.c();
            case 16:
                return com.inmobi.media.xg.d();
            case 17:
                return com.inmobi.media.xg.e();
            case 18:
                return com.inmobi.media.xq.d();
            case 19:
                return com.inmobi.media.yd0.a();
            // Every index outside 0 to 19, negative ones included, falls through to this call.
            default:
                return com.inmobi.media.zt.a();
        }
    }
}
