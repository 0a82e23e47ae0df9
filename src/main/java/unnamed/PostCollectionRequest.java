/*
 * Collection request builder for posts. It wires a URL, client and options to the post response
 * type, page type and per-item request builder type.
 */
package unnamed;

import com.microsoft.graph.requests.PostCollectionPage;
import com.microsoft.graph.requests.PostCollectionResponse;

import java.util.List;

public class PostCollectionRequest extends CollectionRequestBuilder2 {
   public PostCollectionRequest(String requestUrl, GraphServiceClient client, List<? extends RequestOption> options) {
      super(requestUrl, client, options, PostCollectionResponse.class, PostCollectionPage.class, PostRequestBuilder.class);
   }
}
