package unnamed;

import com.microsoft.graph.requests.UnifiedRoleEligibilityScheduleRequestCollectionPage;
import com.microsoft.graph.requests.UnifiedRoleEligibilityScheduleRequestCollectionResponse;

import java.util.List;

/**
 * The request builder for the UnifiedRoleEligibilityScheduleRequest collection
 */
public class UnifiedRoleEligibilityScheduleRequestCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * Constructs the request builder
     * @param requestUrl The URL for the request builder
     * @param client     The client for the builder
     * @param options    The query options for the builder
     */
    public UnifiedRoleEligibilityScheduleRequestCollectionRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options) {
        // Passes the response, page and request classes so the base builder can create typed
        // requests and pages for this collection. All three must belong to the same entity.
        super(requestUrl, client, options, UnifiedRoleEligibilityScheduleRequestCollectionResponse.class, UnifiedRoleEligibilityScheduleRequestCollectionPage.class, UnifiedRoleEligibilityScheduleRequestCollectionRequest.class);
    }
}
