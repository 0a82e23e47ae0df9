/*
 * Subclass of the SDK's nested class that only forwards its owner to the super constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsSdkBridge extends v01$a {

    public AdsSdkBridge(ads_mobile_sdk.v01 owner) {
        super(owner);
    }

}
