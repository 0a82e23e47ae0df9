/*
 * Request base that passes the URL, client and options to BaseRequest without adding behavior.
 */
package unnamed;

import java.util.List;

public class OptionedRequestBuilder extends BaseRequest {
   public OptionedRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options) {
      super(requestUrl, client, options);
   }
}
