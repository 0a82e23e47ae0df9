package unnamed;

import java.util.List;

/**
 * A request with a URL, a client and request options
 */
public class CollectionRequest extends BaseRequest {

    /**
     * A request with a URL, a client and request options
     *
     * @param requestUrl     The URL for the built request
     * @param client         The client to use for execution of the request
     * @param requestOptions The options for this request
     */
    public CollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        // Passes URL, client and options unchanged to BaseRequest.
        super(requestUrl, client, requestOptions);
    }

}
