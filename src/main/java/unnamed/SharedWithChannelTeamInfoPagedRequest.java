package unnamed;

import com.microsoft.graph.requests.SharedWithChannelTeamInfoCollectionPage;
import com.microsoft.graph.requests.SharedWithChannelTeamInfoCollectionResponse;

import java.util.List;

/**
 * The class for the Shared With Channel Team Info paged request.
 */
public class SharedWithChannelTeamInfoPagedRequest extends CollectionRequestBuilder2 {

    /**
     * @param requestUrl the request url
     * @param client     the client
     * @param requestOptions the options for this request
     */
    public SharedWithChannelTeamInfoPagedRequest(final String requestUrl, final RequestClient client, final List<? extends FieldDescriptor> requestOptions) {
        // Passes the response and page classes so the base builder can turn the JSON reply into a
        // typed page of shared team info items.
        super(requestUrl, client, requestOptions, SharedWithChannelTeamInfoCollectionResponse.class, SharedWithChannelTeamInfoCollectionPage.class, GraphCollectionRequest.class);
    }
}
