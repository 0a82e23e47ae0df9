/*
 * Builds requests for a checklist-item collection. It passes the URL, the client and the options
 * to CollectionRequestBuilder2 together with the response, page and TypedEndpointRequest classes.
 */
package unnamed;

import com.microsoft.graph.requests.ChecklistItemCollectionPage;
import com.microsoft.graph.requests.ChecklistItemCollectionResponse;

import java.util.List;

public class ChecklistItemCollectionRequestBuilder extends CollectionRequestBuilder2 {
   public ChecklistItemCollectionRequestBuilder(String requestUrl, ServiceClient client, List<? extends FieldDescriptor> requestOptions) {
      super(requestUrl, client, requestOptions, ChecklistItemCollectionResponse.class, ChecklistItemCollectionPage.class, TypedEndpointRequest.class);
   }
}
