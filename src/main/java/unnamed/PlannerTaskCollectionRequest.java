package unnamed;

import com.microsoft.graph.requests.PlannerTaskCollectionResponse;
import com.microsoft.graph.requests.PlannerTaskCollectionPage;

import java.util.List;

/**
 * The request for a collection of planner tasks
 */
public class PlannerTaskCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for a collection of planner tasks
     *
     * @param requestUrl     The URL for the built request
     * @param client         The client to use for execution of the request
     * @param requestOptions The options for this request
     */
    public PlannerTaskCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        // Binds the response and page types used to parse planner task collections.
        super(requestUrl, client, requestOptions, PlannerTaskCollectionResponse.class, PlannerTaskCollectionPage.class, PlannerTaskCollectionBuilder.class);
    }

}
