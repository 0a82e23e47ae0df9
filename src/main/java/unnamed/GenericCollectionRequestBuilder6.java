package unnamed;

import java.util.List;

/**
 * Hands the URL, client and options straight to the base builder and adds no behavior of its own.
 */
public class GenericCollectionRequestBuilder6 extends BaseRequestBuilder6 {

    /**
     * The constructor
     * @param requestUrl the request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public GenericCollectionRequestBuilder6(final String requestUrl, final ServiceClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }

}
