/*
 * Declares how an ad response parser is driven: execute takes the response data, headers and a
 * continuation and may throw. The default methods return the parser itself from unwrap, report it
 * as not retryable and give no content type.
 */
package unnamed;

import java.util.Map;

public interface AdResponseParser {
  Object execute(
      ads_mobile_sdk.s41 responseData, Map headers, Continuation3 continuation)
      throws ads_mobile_sdk.b11;

  default void checkKey(String key) {
    // Throws NullPointerException when key is null; otherwise the method has no effect.
    key.getClass();
  }

  ads_mobile_sdk.u21 getResponseBody();

  default AdResponseParser unwrap() {
    return this;
  }

  default boolean isRetryable() {
    return false;
  }

  default String getContentType() {
    return null;
  }
}
