/*
 * Subclasses v01$a, passing the given v01 instance straight to its constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class SdkAdapterWrapper extends v01$a {

    public SdkAdapterWrapper(ads_mobile_sdk.v01 outer) {
        super(outer);
    }
}
