/*
 * Adds nothing to its base class; the constructor only forwards its argument.
 */
package unnamed;

import ads_mobile_sdk.v01;

public final class AdsWrapper extends v01.a {

    public AdsWrapper(v01 v) {
        super(v);
    }
}
