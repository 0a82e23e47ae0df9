/*
 * Binds the collection request base to the education assignment delta response and page types and
 * to its own builder class, passing the URL, client and options through unchanged.
 */
package unnamed;

import com.microsoft.graph.requests.EducationAssignmentDeltaCollectionPage;
import com.microsoft.graph.requests.EducationAssignmentDeltaCollectionResponse;

import java.util.List;

public class AssignmentDeltaCollectionRequest extends CollectionRequestBuilder3 {
   public AssignmentDeltaCollectionRequest(String requestUrl, GraphServiceClient client, List<? extends RequestOption> options) {
      super(requestUrl, client, options, EducationAssignmentDeltaCollectionResponse.class, EducationAssignmentDeltaCollectionPage.class, AssignmentDeltaCollectionRequestBuilder.class);
   }
}
