/*
 * Collection request for training language details, tying the generic collection request to the
 * matching response, page and request builder classes for this resource.
 */
package unnamed;

import com.microsoft.graph.requests.TrainingLanguageDetailCollectionPage;
import com.microsoft.graph.requests.TrainingLanguageDetailCollectionResponse;

import java.util.List;

public class TrainingLanguageDetailCollectionRequest extends BaseCollectionRequest {
   public TrainingLanguageDetailCollectionRequest(String requestUrl, RequestUrl baseUrl, List<? extends RequestOption> options) {
      super(requestUrl, baseUrl, options, TrainingLanguageDetailCollectionResponse.class, TrainingLanguageDetailCollectionPage.class, TrainingLanguageDetailCollectionRequestBuilder.class);
   }
}
