/*
 * Request type that passes its URL, client and options straight to BaseRequest.
 */
package unnamed;

import java.util.List;

public class GenericCollectionRequest extends BaseRequest {
   public GenericCollectionRequest(String requestUrl, GraphServiceClient client, List<? extends RequestOption> options) {
      super(requestUrl, client, options);
   }
}
