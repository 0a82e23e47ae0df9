/*
 * Builder subclass whose constructor passes the given parent instance to its superclass.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsSdkBuilder extends v01$a {
    public AdsSdkBuilder(ads_mobile_sdk.v01 parent) {
        super(parent);
    }
}
