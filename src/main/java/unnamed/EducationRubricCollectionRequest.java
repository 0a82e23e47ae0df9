/*
 * Collection request for education rubrics, tying the generic collection request to the rubric
 * response, page and request builder classes it works with.
 */
package unnamed;

import com.microsoft.graph.requests.EducationRubricCollectionPage;
import com.microsoft.graph.requests.EducationRubricCollectionResponse;

import java.util.List;

public class EducationRubricCollectionRequest extends BaseCollectionRequest {
   public EducationRubricCollectionRequest(String requestUrl, RequestUrl baseUrl, List<? extends RequestOption> options) {
      super(requestUrl, baseUrl, options, EducationRubricCollectionResponse.class, EducationRubricCollectionPage.class, EducationRubricCollectionRequestBuilder.class);
   }
}
