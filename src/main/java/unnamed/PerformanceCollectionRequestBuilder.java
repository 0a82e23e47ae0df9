/*
 * Request builder for the Microsoft Graph user experience analytics device performance collection.
 * It adds no logic and only pins the response, page and PerformanceCollectionRequest classes that
 * CollectionRequestBuilder2 receives with the unchanged URL, client and options.
 */
package unnamed;

import com.microsoft.graph.requests.UserExperienceAnalyticsDevicePerformanceCollectionPage;
import com.microsoft.graph.requests.UserExperienceAnalyticsDevicePerformanceCollectionResponse;

import java.util.List;

public class PerformanceCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public PerformanceCollectionRequestBuilder(final String requestUrl,
                                          final ServiceClient client,
                                          final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, UserExperienceAnalyticsDevicePerformanceCollectionResponse.class, UserExperienceAnalyticsDevicePerformanceCollectionPage.class, PerformanceCollectionRequest.class);
    }
}
