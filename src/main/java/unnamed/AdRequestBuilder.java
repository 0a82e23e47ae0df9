/*
 * Constructor-only subclass that hands its v01 argument straight to v01$a.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdRequestBuilder extends v01$a
{
    public AdRequestBuilder(final ads_mobile_sdk.v01 v01) {
        super(v01);
    }
}
