/*
 * Listens for ad events and, for each non-null one, calls sy3.a with host.b and an l6 built from
 * the host and the event; null events do nothing.
 */
package unnamed;

public final class AdCallbackAdapter implements AdEventListener {
    public final ads_mobile_sdk.ll0 adHost;

    public AdCallbackAdapter(ads_mobile_sdk.ll0 adHost) {
        this.adHost = adHost;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        ads_mobile_sdk.ll0 host = this.adHost;
        if (adEvent != null) {
            ads_mobile_sdk.sy3.a(host.b, null, new ads_mobile_sdk.l6(host, adEvent, null, 11), 3);
        }
    }
}
