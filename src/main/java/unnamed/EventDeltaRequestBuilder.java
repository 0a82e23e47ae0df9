package unnamed;

import com.microsoft.graph.requests.EventDeltaCollectionPage;
import com.microsoft.graph.requests.EventDeltaCollectionResponse;

import java.util.List;

public class EventDeltaRequestBuilder extends CollectionRequestBuilderBase {

    /**
     * @param requestUrl     The request URL
     * @param client         The service client
     * @param requestOptions The options for this request
     */
    public EventDeltaRequestBuilder(final String requestUrl, final RequestUrl client, final List<? extends RequestOption> requestOptions) {
        // The response, page and request classes tell the base builder which types a delta event
        // collection uses.
        super(requestUrl, client, requestOptions, EventDeltaCollectionResponse.class, EventDeltaCollectionPage.class, BaseEventDeltaRequest.class);
    }
}
