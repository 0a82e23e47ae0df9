/*
 * Request type that passes its URL, base URL and options straight to BaseDescriptor.
 */
package unnamed;

import java.util.List;

public class BaseRequest extends BaseDescriptor {
   public BaseRequest(String requestUrl, RequestUrl baseUrl, List<? extends RequestOption> options) {
      super(requestUrl, baseUrl, options);
   }
}
