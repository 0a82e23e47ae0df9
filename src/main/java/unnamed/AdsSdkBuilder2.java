/*
 * Subclass of v01$a whose constructor only passes the parent v01 to super.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsSdkBuilder2 extends v01$a {
    public AdsSdkBuilder2(ads_mobile_sdk.v01 parent) {
        super(parent);
    }
}
