/*
 * Final subclass of v01$a whose constructor only forwards its argument.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdSdkHolder extends v01$a {

    public AdSdkHolder(ads_mobile_sdk.v01 arch) {
        super(arch);
    }
}
