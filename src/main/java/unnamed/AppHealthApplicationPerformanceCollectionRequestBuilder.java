package unnamed;

import com.microsoft.graph.requests.UserExperienceAnalyticsAppHealthApplicationPerformanceCollectionPage;
import com.microsoft.graph.requests.UserExperienceAnalyticsAppHealthApplicationPerformanceCollectionResponse;

import java.util.List;

/**
 * The request builder for the UserExperienceAnalyticsAppHealthApplicationPerformance collection
 */
public class AppHealthApplicationPerformanceCollectionRequestBuilder extends CollectionRequestBuilder2 {
    /**
     * The request builder for the UserExperienceAnalyticsAppHealthApplicationPerformance collection
     * @param requestUrl     The request URL
     * @param client         The service client
     * @param requestOptions The options for this request
     */
    public AppHealthApplicationPerformanceCollectionRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        // Hands the base builder the response, page and request classes, which it uses to create
        // the typed request and to wrap each response in a collection page for this entity.
        super(requestUrl, client, requestOptions, UserExperienceAnalyticsAppHealthApplicationPerformanceCollectionResponse.class, UserExperienceAnalyticsAppHealthApplicationPerformanceCollectionPage.class, AppHealthApplicationPerformanceCollectionRequest.class);
    }
}
