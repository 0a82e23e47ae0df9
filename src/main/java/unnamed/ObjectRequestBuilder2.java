package unnamed;

import java.util.List;

/**
 * The class for the Object Request Builder.
 */
public class ObjectRequestBuilder2 extends BaseRequest {
    /**
     * The request builder for the Object
     *
     * @param requestUrl     the request URL
     * @param client      the service client
     * @param requestOptions the options for this request
     */
    public ObjectRequestBuilder2(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        // Adds nothing beyond BaseRequest; it only passes its arguments through.
        super(requestUrl, client, requestOptions);
    }
}
