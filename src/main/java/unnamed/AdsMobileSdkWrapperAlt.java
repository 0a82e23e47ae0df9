/*
 * Adds no behavior: the constructor passes the given v01 straight to the superclass.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsMobileSdkWrapperAlt extends v01$a {
    public AdsMobileSdkWrapperAlt(ads_mobile_sdk.v01 sdk) {
        super(sdk);
    }
}
