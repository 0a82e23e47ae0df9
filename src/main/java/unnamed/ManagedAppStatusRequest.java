/*
 * Collection request builder for managed app statuses that passes its three arguments unchanged to
 * CollectionRequestBuilder2, together with the response, page and request classes.
 */
package unnamed;

import com.microsoft.graph.requests.ManagedAppStatusCollectionPage;
import com.microsoft.graph.requests.ManagedAppStatusCollectionResponse;

import java.util.List;

public class ManagedAppStatusRequest extends CollectionRequestBuilder2 {
  public ManagedAppStatusRequest(
      String auth, zz4 baseUrl, List<? extends RequestOption> permission) {
    super(auth, baseUrl, permission, ManagedAppStatusCollectionResponse.class, ManagedAppStatusCollectionPage.class, AppStatusCollectionRequest.class);
  }
}
