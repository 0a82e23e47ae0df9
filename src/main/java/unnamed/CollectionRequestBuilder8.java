package unnamed;

import java.util.List;

/**
 * The class for the Collection Request Builder.
 */
public class CollectionRequestBuilder8 extends RequestBase {

    /**
     * The Collection Request Builder for this collection page
     *
     * @param requestUrl the request URL
     * @param client the client
     * @param requestOptions the options for this request
     */
    public CollectionRequestBuilder8(
        final String requestUrl,
        final GraphServiceClient client,
        final List<? extends FieldDescriptor> requestOptions) {
        // Adds no state of its own. All three arguments go straight to the base request.
        super(requestUrl, client, requestOptions);
    }
}
