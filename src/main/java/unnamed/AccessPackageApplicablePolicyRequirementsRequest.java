/*
 * Builds a paged request for the applicable policy requirements of an access package. The
 * constructor only forwards URL, client and options to CollectionRequestBase, together with the
 * collection response, collection page and request-builder classes, so all request behaviour comes
 * from the base.
 */
package unnamed;

import com.microsoft.graph.requests.AccessPackageGetApplicablePolicyRequirementsCollectionPage;
import com.microsoft.graph.requests.AccessPackageGetApplicablePolicyRequirementsCollectionResponse;

import java.util.List;

public class AccessPackageApplicablePolicyRequirementsRequest extends CollectionRequestBase {
   public AccessPackageApplicablePolicyRequirementsRequest(String requestUrl, GraphServiceClient client, List<? extends RequestOption> options) {
      super(requestUrl, client, options, AccessPackageGetApplicablePolicyRequirementsCollectionResponse.class, AccessPackageGetApplicablePolicyRequirementsCollectionPage.class, ApplicablePolicyRequirementsRequestBuilder.class);
   }
}
