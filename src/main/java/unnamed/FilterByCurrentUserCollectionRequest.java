package unnamed;

import com.microsoft.graph.requests.UnifiedRoleAssignmentScheduleRequestFilterByCurrentUserCollectionPage;
import com.microsoft.graph.requests.UnifiedRoleAssignmentScheduleRequestFilterByCurrentUserCollectionResponse;

import java.util.List;

public class FilterByCurrentUserCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for the UnifiedRoleAssignmentScheduleRequest FilterByCurrentUser request
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public FilterByCurrentUserCollectionRequest(
        final String requestUrl,
        final RequestClient client,
        final List<? extends RequestOption> requestOptions
    ) {
        // These three classes fix the response, page and option types the base builder is given.
        // Changing one changes what the request produces.
        super(requestUrl, client, requestOptions, UnifiedRoleAssignmentScheduleRequestFilterByCurrentUserCollectionResponse.class, UnifiedRoleAssignmentScheduleRequestFilterByCurrentUserCollectionPage.class, FilterOptionRequest.class);
    }
}
