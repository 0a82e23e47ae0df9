/*
 * Declares four ad-loading entry points, taking ad info, a request body with a payload, a URI, or
 * a template string; each returns an untyped Object.
 */
package unnamed;

import android.net.Uri;

public interface AdLoader2 {

  Object loadAd(ads_mobile_sdk.s41 adSession,
      String adInfo,
      ads_mobile_sdk.x8 loadListener);

  Object loadWithConfig(String requestBody,
      AdPayload adP,
      ads_mobile_sdk.x31 loadListener);

  Object loadFromUri(Uri uri,
      ads_mobile_sdk.s41 adSession, ads_mobile_sdk.u41 loadListener);

  Object loadTemplate(String templateString, AdResponseParser extractor,
      ContinuationFrame evaluator);
}
