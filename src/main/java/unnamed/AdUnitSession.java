/*
 * A final subclass that adds no state or behaviour of its own. Its one constructor takes sixteen
 * arguments and passes them, unchanged and in the same order, to the superclass constructor. All
 * session setup therefore happens there.
 */
package unnamed;

import ads_mobile_sdk.d54;

/** AdUnitSession represents a single ad unit session. */
public final class AdUnitSession extends ads_mobile_sdk.xq {
  public AdUnitSession(
      SdkContext sdkContext,
      ads_mobile_sdk.ic0 adServicesConfig,
      d54 requestParams,
      BackgroundScope backgroundScope,
      ads_mobile_sdk.x81 queryInfo,
      ads_mobile_sdk.um adSession,
      ads_mobile_sdk.fy3 context,
      AdEventHandler adEvents,
      ads_mobile_sdk.a83 requestListener,
      long requestStartTime,
      int requestType,
      ads_mobile_sdk.l2 adapter,
      ads_mobile_sdk.uz measurementBridge,
      ads_mobile_sdk.uh3 webViewManager,
      String gmaSdkData,
      ads_mobile_sdk.tq2 logger) {
    // Nothing is checked or stored here, so any change to the parameter list has to be made in
    // step with the superclass constructor.
    super(
        sdkContext,
        adServicesConfig,
        requestParams,
        backgroundScope,
        queryInfo,
        adSession,
        context,
        adEvents,
        requestListener,
        requestStartTime,
        requestType,
        adapter,
        measurementBridge,
        webViewManager,
        gmaSdkData,
        logger);
  }
}
