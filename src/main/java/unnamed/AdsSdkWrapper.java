/*
 * Adds nothing; the constructor just hands the outer instance to super.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsSdkWrapper extends v01$a {
    public AdsSdkWrapper(ads_mobile_sdk.v01 outer) {
        super(outer);
    }
}
