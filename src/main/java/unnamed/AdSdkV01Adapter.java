/*
 * Passes the given client stub unchanged to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdSdkV01Adapter extends v01$a {
    public AdSdkV01Adapter(ads_mobile_sdk.v01 clientStub) {
        super(clientStub);
    }
}
