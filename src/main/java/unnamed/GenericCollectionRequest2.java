/*
 * Collection request descriptor that binds a URL, client and options to item request builders and
 * item collection pages.
 */
package unnamed;

import java.util.List;

public class GenericCollectionRequest2 extends BaseDescriptor {
   public GenericCollectionRequest2(String requestUrl, GraphServiceClient client, List<? extends RequestOption> options) {
      super(requestUrl, client, options, ItemRequestBuilder.class, ItemCollectionPage.class);
   }
}
