/*
 * Final subclass of v01$a whose constructor only hands its owner to the superclass.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdRequestBridge extends v01$a {
    public AdRequestBridge(ads_mobile_sdk.v01 owner) {
        super(owner);
    }
}
