package unnamed;

import com.microsoft.graph.requests.UserExperienceAnalyticsAppHealthOSVersionPerformanceCollectionPage;
import com.microsoft.graph.requests.UserExperienceAnalyticsAppHealthOSVersionPerformanceCollectionResponse;

import java.util.List;

/**
 * The class for the User Experience Analytics App Health OS Version Performance Collection Request Builder.
 */
public class OsVersionPerformanceCollectionRequestBuilder extends BaseCollectionRequestBuilder {

    /**
     * The request builder for the User Experience Analytics App Health OS Version Performance
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public OsVersionPerformanceCollectionRequestBuilder(final String requestUrl, final BaseClient client, final List<? extends RequestOption> requestOptions) {
        // The response class, page class and typed request class passed here decide how results of
        // this collection are deserialized and paged.
        super(requestUrl, client, requestOptions, UserExperienceAnalyticsAppHealthOSVersionPerformanceCollectionResponse.class, UserExperienceAnalyticsAppHealthOSVersionPerformanceCollectionPage.class, TypedRequest2.class);
    }
}
