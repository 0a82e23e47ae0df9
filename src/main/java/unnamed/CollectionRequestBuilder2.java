package unnamed;

import java.util.List;

public class CollectionRequestBuilder2 extends BaseDescriptor{


    /**
     * @param requestUrl     The URL to use for the request builder
     * @param client         The service client
     * @param requestOptions Options for the request
     */
    public CollectionRequestBuilder2(final String requestUrl, final RequestUrl client, final List<? extends RequestOption> requestOptions) {
        // Forwards all three arguments to BaseDescriptor unchanged.
        super(requestUrl, client, requestOptions);
    }
}
