package unnamed;

import com.microsoft.graph.requests.EducationGradingCategoryCollectionPage;
import com.microsoft.graph.requests.EducationGradingCategoryCollectionResponse;

import java.util.List;

/**
 * The class for the Education Grading Category Collection Request Builder.
 */
public class GradingCategoryCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the Education Grading Category collection
     *
     * @param requestUrl     The request URL
     * @param client         The service client
     * @param requestOptions The options for this request
     */
    public GradingCategoryCollectionRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends RequestParameter> requestOptions) {
        // Supplies the response, page and per-item builder classes that typed paging of grading
        // categories relies on.
        super(requestUrl, client, requestOptions, EducationGradingCategoryCollectionResponse.class, EducationGradingCategoryCollectionPage.class, GradingCategoryRequestBuilder.class);
    }
}
