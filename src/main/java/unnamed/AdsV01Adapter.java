/*
 * Final v01.a subclass whose constructor only forwards its context upward.
 */
package unnamed;

import ads_mobile_sdk.v01;

public final class AdsV01Adapter extends v01.a {
    public AdsV01Adapter(final v01 context) {
        super(context);
    }
}
