/*
 * Subclasses v01$a without adding behavior, only passing the parent through its constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsMobileSdkWrapper2 extends v01$a {
    public AdsMobileSdkWrapper2(ads_mobile_sdk.v01 parent) {
        super(parent);
    }
}
