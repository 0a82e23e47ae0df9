/*
 * Adds nothing of its own and passes the given request straight to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01;

public final class AdMobSdkWrapper extends v01.a {
    public AdMobSdkWrapper(v01 request) {
        super(request);
    }
}
