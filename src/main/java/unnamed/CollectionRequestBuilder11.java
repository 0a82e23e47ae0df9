/*
 * Request type passing its URL, client and options unchanged to BaseRequest.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilder11 extends BaseRequest {
   public CollectionRequestBuilder11(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
      super(requestUrl, client, requestOptions);
   }
}
