/*
 * Forwards the client to the superclass constructor and adds no behavior.
 */
package unnamed;

import ads_mobile_sdk.v01;

public final class AdsMobileWrapper extends v01.a {
    public AdsMobileWrapper(v01 client) {
        super(client);
    }
}
