/*
 * Lite message builder that hands the given default instance to its base builder.
 */
package unnamed;

import ads_mobile_sdk.GeneratedMessageLite;

public final class AdsMessageBuilder extends GeneratedMessageLite.Builder {
   public AdsMessageBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
