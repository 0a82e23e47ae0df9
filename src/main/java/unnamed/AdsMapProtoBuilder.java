/*
 * Builder over the ft instance held in b that edits its map and two boolean values. Each mutator
 * calls d$4 first.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

import java.util.Collections;
import java.util.Map;

public final class AdsMapProtoBuilder extends v01$a {
    public final void putAllEntries(Map map) {
        d$4();
        ads_mobile_sdk.ft this$0 = (ads_mobile_sdk.ft) this.b;
        // When the d check on the map read through e is false, the map is replaced through g with
        // that map's f result, and then entries are added.
        if (!ads_mobile_sdk.ft.e(this$0).d()) {
            ads_mobile_sdk.ft.g(this$0, ads_mobile_sdk.ft.e(this$0).f());
        }
        ads_mobile_sdk.ft.e(this$0).putAll(map);
    }

    public final void setFirstFlag(boolean value) {
        d$4();
        ads_mobile_sdk.ft this$0 = (ads_mobile_sdk.ft) this.b;
        // ORs 4 into the int read through d and writes it back through f; the second setter ORs 2.
        ads_mobile_sdk.ft.f(this$0, ads_mobile_sdk.ft.d(this$0) | 4);
        ads_mobile_sdk.ft.i(this$0, value);
    }

    public final void setSecondFlag(boolean value) {
        d$4();
        ads_mobile_sdk.ft this$0 = (ads_mobile_sdk.ft) this.b;
        ads_mobile_sdk.ft.f(this$0, ads_mobile_sdk.ft.d(this$0) | 2);
        ads_mobile_sdk.ft.j(this$0, value);
    }

    public final Map getEntries() {
        return Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.ft.e((ads_mobile_sdk.ft) this.b)));
    }

    public AdsMapProtoBuilder(ads_mobile_sdk.v01 defaultInstance) {
        super(defaultInstance);
    }
}
