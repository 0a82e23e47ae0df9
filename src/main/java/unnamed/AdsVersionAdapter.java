/*
 * Subclass of v01$a that only forwards its parent to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsVersionAdapter extends v01$a {
    
    public AdsVersionAdapter(ads_mobile_sdk.v01 parent) {
        super(parent);
    }
}
