/*
 * Binds the collection request base to the site collection response and page types and to its
 * builder class, forwarding the URL, client and options.
 */
package unnamed;

import com.microsoft.graph.requests.SiteCollectionPage;
import com.microsoft.graph.requests.SiteCollectionResponse;

import java.util.List;

public class SiteCollectionRequest extends CollectionRequestBuilder2 {
   public SiteCollectionRequest(String requestUrl, GraphServiceClient client, List<? extends RequestOption> options) {
      super(requestUrl, client, options, SiteCollectionResponse.class, SiteCollectionPage.class, SiteCollectionRequestBuilder.class);
   }
}
