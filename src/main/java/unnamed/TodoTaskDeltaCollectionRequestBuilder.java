package unnamed;

import com.microsoft.graph.requests.TodoTaskDeltaCollectionPage;
import com.microsoft.graph.requests.TodoTaskDeltaCollectionResponse;

import java.util.List;

/**
 * The class for the Todo Delta Collection Request Builder.
 */
public class TodoTaskDeltaCollectionRequestBuilder extends DeltaRequestBase {

    /**
     * The request builder for the TodoTaskDeltaCollection
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public TodoTaskDeltaCollectionRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, TodoTaskDeltaCollectionResponse.class, TodoTaskDeltaCollectionPage.class, TodoTaskDeltaCollectionRequest.class);
    }
}
