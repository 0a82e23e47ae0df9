/*
 * Passes all five constructor arguments unchanged to its superclass and adds no behavior of its
 * own.
 */
package unnamed;

public final class AdSessionLoader extends ads_mobile_sdk.gu1 {
    public AdSessionLoader(ads_mobile_sdk.xa3 configuration, ads_mobile_sdk.fy3 factory, ads_mobile_sdk.p31 provider, LoaderScope scope, ads_mobile_sdk.ey0 dispatcher) {
        super(configuration, factory, provider, scope, dispatcher);
    }
}
