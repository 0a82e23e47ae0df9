/*
 * Passes its enclosing v01 instance on to the inner class constructor unchanged.
 */
package unnamed;

import ads_mobile_sdk.v01;

public final class V01Wrapper extends v01.a {
    public V01Wrapper(v01 outer) {
        super(outer);
    }
}
