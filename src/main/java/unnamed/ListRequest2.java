/*
 * Request whose constructor forwards URL, client and options to BaseDescriptor together with the
 * ListResponse and AttachmentCollectionRequestBuilder classes.
 */
package unnamed;

import java.util.List;

public class ListRequest2 extends BaseDescriptor {
   public ListRequest2(String requestUrl, GraphServiceClient client, List<? extends RequestOption> options) {
      super(requestUrl, client, options, ListResponse.class, AttachmentCollectionRequestBuilder.class);
   }
}
