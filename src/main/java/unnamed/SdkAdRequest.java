/*
 * Subclass of ads_mobile_sdk.xq that adds no behaviour. Its constructor passes all sixteen
 * arguments to the superclass unchanged and in the same order.
 */
package unnamed;

import ads_mobile_sdk.d54;

public final class SdkAdRequest extends ads_mobile_sdk.xq {
    public SdkAdRequest(AdRequestSpec spec, ads_mobile_sdk.ic0 config, d54 dispatcher, AdScope scope, ads_mobile_sdk.x81 clock, ads_mobile_sdk.um manager, ads_mobile_sdk.fy3 factory, AdEventSink eventSink, ads_mobile_sdk.a83 adapter, long j, int i, ads_mobile_sdk.l2 loader, ads_mobile_sdk.uz tracker, ads_mobile_sdk.uh3 handler, String str, ads_mobile_sdk.tq2 logger) {
        super(spec, config, dispatcher, scope, clock, manager, factory, eventSink, adapter, j, i, loader, tracker, handler, str, logger);
    }
}
