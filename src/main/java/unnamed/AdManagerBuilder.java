/*
 * Subclass whose sole constructor passes the given owner straight to its superclass.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdManagerBuilder extends v01$a {

    public AdManagerBuilder(ads_mobile_sdk.v01 owner) {
        super(owner);
    }

}
