package unnamed;

import com.microsoft.graph.requests.PrivilegedAccessGroupEligibilityScheduleFilterByCurrentUserCollectionPage;
import com.microsoft.graph.requests.PrivilegedAccessGroupEligibilityScheduleFilterByCurrentUserCollectionResponse;

import java.util.List;

/**
 * The class for the Privileged Access Schedule Filter Collection Request Builder.
 */
public class PrivilegedAccessScheduleFilterCollectionRequestBuilder extends CollectionRequestBuilder2
{

    /**
     * The Privileged Access Schedule Filter Collection Request Builder for this collection page
     *
     * @param requestUrl the request URL
     * @param client the client
     * @param requestOptions the options for this request
     */
    public PrivilegedAccessScheduleFilterCollectionRequestBuilder(
        final String requestUrl,
        final GraphServiceClient client,
        final List<? extends FieldDescriptor> requestOptions) {
        // Hands the base the response class to read results into, the page class that wraps each
        // page, and the request builder class. All three must describe the same collection.
        super(requestUrl, client, requestOptions, PrivilegedAccessGroupEligibilityScheduleFilterByCurrentUserCollectionResponse.class, PrivilegedAccessGroupEligibilityScheduleFilterByCurrentUserCollectionPage.class, EligibilityScheduleFilterByCurrentUserRequestBuilder.class);
    }
}
