/*
 * Collection request builder that passes its URL, client and options to CollectionRequestBuilder2.
 * It also passes the scoped role membership response and page classes and the generic request
 * class.
 */
package unnamed;

import com.microsoft.graph.requests.ScopedRoleMembershipCollectionPage;
import com.microsoft.graph.requests.ScopedRoleMembershipCollectionResponse;

import java.util.List;

public class ScopedRoleMembershipCollectionRequestBuilder extends CollectionRequestBuilder2 {
   public ScopedRoleMembershipCollectionRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
      super(requestUrl, client, requestOptions, ScopedRoleMembershipCollectionResponse.class, ScopedRoleMembershipCollectionPage.class, GenericCollectionRequest2.class);
   }
}
