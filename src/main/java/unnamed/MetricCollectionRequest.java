package unnamed;

import com.microsoft.graph.requests.UserExperienceAnalyticsMetricCollectionPage;
import com.microsoft.graph.requests.UserExperienceAnalyticsMetricCollectionResponse;

import java.util.List;

/**
 * The request for the user experience analytics metric collection
 */
public class MetricCollectionRequest extends CollectionRequestBase {
    /**
     * The request for the user experience analytics metric collection
     *
     * @param requestUrl the URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public MetricCollectionRequest(final String requestUrl,
                                   final ServiceClient client,
                                   final List<? extends RequestOption> requestOptions) {
        // Supplies the response, page and parser classes the base uses to read metric collection
        // pages.
        super(requestUrl, 
                client, 
                requestOptions, 
                UserExperienceAnalyticsMetricCollectionResponse.class, 
                UserExperienceAnalyticsMetricCollectionPage.class,
                MetricCollectionPageParser.class);

    }

}
