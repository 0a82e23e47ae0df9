/*
 * Adds nothing to v01$a; the constructor only forwards the outer instance.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsLoaderBuilderAdapter extends v01$a {
   public AdsLoaderBuilderAdapter(ads_mobile_sdk.v01 outer) {
      super(outer);
   }
}
