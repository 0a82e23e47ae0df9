/*
 * Zero-argument action whose invoke() does one of two things, chosen by kind. With kind 0 and flag
 * set, it removes a key from the service restarter's providers while holding the monitor of
 * restarter.components; otherwise it just returns Unit. With kind 1 it builds a new is1 from the
 * zf2's j, the WebView and flag.
 */
package unnamed;

import android.webkit.WebView;
import kotlin.Unit;

public final class DeferredAction extends LambdaBase implements ValueSupplier {
    // selects which action invoke() runs
    public final int kind;
    public final Object payload;
    public final Object secondary;
    public final boolean flag;

    public DeferredAction(ads_mobile_sdk.zf2 source, WebView webView, boolean flag) {
        super(0);
        this.kind = 1;
        this.payload = source;
        this.secondary = webView;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                if (this.flag) {
                    RestartableService service = (RestartableService) this.payload;
                    String bindingAwareServiceKey = (String) this.secondary;
                    Restarter restarter = service.restarter;
                    synchronized (restarter.components) {
                        restarter.providers.remove(bindingAwareServiceKey);
                    }
                }
                return unit;
            // Every kind other than 0 lands here; only the zf2 constructor sets such a kind.
            default:
                ads_mobile_sdk.zf2 zf2 = (ads_mobile_sdk.zf2) this.payload;
                WebView webView = (WebView) this.secondary;
                return new ads_mobile_sdk.is1(zf2.j, webView, this.flag);
        }
    }

    public DeferredAction(boolean flag, RestartableService service, String bindingAwareServiceKey) {
        super(0);
        this.kind = 0;
        this.flag = flag;
        this.payload = service;
        this.secondary = bindingAwareServiceKey;
    }
}
