/*
 * Adds no behavior: the constructor passes the given v01 straight to the superclass.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsMobileSdkWrapper extends v01$a {
    public AdsMobileSdkWrapper(ads_mobile_sdk.v01 sdk) {
        super(sdk);
    }
}
