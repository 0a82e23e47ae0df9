package unnamed;

import com.microsoft.graph.requests.ItemActivityCollectionPage;
import com.microsoft.graph.requests.ItemActivityCollectionResponse;

import java.util.List;

/**
 * The class for the Item Activity Collection Request.
 */
public class ItemActivityCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for the ItemActivity
     *
     * @param requestUrl     the request URL
     * @param client  the service client
     * @param requestOptions the options for this request
     */
    public ItemActivityCollectionRequest(final String requestUrl, final GraphServiceClient client,
                                         final List<? extends FieldDescriptor> requestOptions) {
        // Passes the response type, page type and MultiTypeAdapterSpec to the base builder along
        // with the URL, client and options; nothing else is set here.
        super(requestUrl, client, requestOptions, ItemActivityCollectionResponse.class, ItemActivityCollectionPage.class, MultiTypeAdapterSpec.class);
    }
}
