/*
 * Builds a collection request for a Graph URL, passing the event response, page and builder
 * classes so the shared base can type its results.
 */
package unnamed;

import com.microsoft.graph.requests.EventCollectionPage;
import com.microsoft.graph.requests.EventCollectionResponse;

import java.util.List;

public class EventListRequest extends CollectionRequestBuilder2 {
    public EventListRequest(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, EventCollectionResponse.class, EventCollectionPage.class, EventListRequestBuilder.class);
    }
}
