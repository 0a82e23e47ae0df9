/*
 * Graph collection request builder for time-off reasons that gives the base builder the matching
 * collection response, page and list-request classes.
 */
package unnamed;

import com.microsoft.graph.requests.TimeOffReasonCollectionPage;
import com.microsoft.graph.requests.TimeOffReasonCollectionResponse;

import java.util.List;

/**
 * The class for the Time Off Reason Request Builder.
 */
public class TimeOffReasonRequestBuilder extends CollectionRequestBuilder2 {
    public TimeOffReasonRequestBuilder(final String requestUrl, final GraphApiClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, TimeOffReasonCollectionResponse.class, TimeOffReasonCollectionPage.class, TimeOffReasonListRequest.class);
    }
}
