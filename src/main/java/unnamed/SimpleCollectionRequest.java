package unnamed;

import java.util.List;

/**
 * Request for the given URL, client and options
 */
public class SimpleCollectionRequest extends RequestBase {
    /**
     * Request for the given URL, client and options
     *
     * @param requestUrl the URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public SimpleCollectionRequest(final String requestUrl,
                                   final ServiceClient client,
                                   final List<? extends RequestOption> requestOptions) {
        // Passes everything through to the base request unchanged.
        super(requestUrl, client, requestOptions);
    }

}
