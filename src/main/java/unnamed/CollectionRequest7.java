package unnamed;

import java.util.List;

/**
 * Adds nothing to RequestBase; the URL, client and options are passed on unchanged.
 */
public class CollectionRequest7 extends RequestBase {

    /**
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public CollectionRequest7(final String requestUrl, final ServiceClient client,
                              final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
