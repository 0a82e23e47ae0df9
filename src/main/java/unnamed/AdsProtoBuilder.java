/*
 * Adds nothing to v01$a and only passes the default instance up.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsProtoBuilder extends v01$a {
    public AdsProtoBuilder(ads_mobile_sdk.v01 defaultInstance) {
        super(defaultInstance);
    }
}
