/*
 * Collection request for site remove items, tying the generic collection request to the matching
 * response, page and request builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.SiteRemoveCollectionPage;
import com.microsoft.graph.requests.SiteRemoveCollectionResponse;

import java.util.List;

public class SiteRemoveCollectionRequest extends BaseCollectionRequest {
   public SiteRemoveCollectionRequest(String requestUrl, RequestUrl baseUrl, List<? extends RequestOption> options) {
      super(requestUrl, baseUrl, options, SiteRemoveCollectionResponse.class, SiteRemoveCollectionPage.class, SiteRemoveCollectionRequestBuilder.class);
   }
}
