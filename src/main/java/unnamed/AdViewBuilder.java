/*
 * Public final subclass that hands the given view object straight to its superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdViewBuilder extends v01$a {

  public AdViewBuilder(ads_mobile_sdk.v01 adView) {
    super(adView);
  }
}
