/*
 * Passes the wrapped object to its SDK superclass and adds no behaviour of its own.
 */
package unnamed;

import ads_mobile_sdk.v01;

public final class MobileAdsWrapper extends v01.a {

    public MobileAdsWrapper(v01 wrappedObject) {
        super(wrappedObject);
    }
}
