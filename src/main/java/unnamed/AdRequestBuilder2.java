/*
 * Subclass of v01$a that only forwards another v01 to the parent constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdRequestBuilder2 extends v01$a {

  public AdRequestBuilder2(ads_mobile_sdk.v01 other) {
    super(other);
  }
}
