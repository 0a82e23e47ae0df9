package unnamed;

import java.util.List;

/**
 * The class for the Graph Collection Request.
 */
public class GraphCollectionRequest extends BaseDescriptor {

    /**
     * The request for the Graph Collection Request
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public GraphCollectionRequest(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        // Passes the response and page classes that the base class uses to deserialize the
        // collection.
        super(requestUrl, client, requestOptions, GraphCollectionResponse.class, GraphCollectionPage.class);
    }
}
