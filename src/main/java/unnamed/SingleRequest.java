package unnamed;

import java.util.List;

/**
 * Request for a single reference at the given URL, built from the client and its options.
 */
public class SingleRequest extends ReferenceRequestBase {

    /**
     * The request for these options and the given URL
     *
     * @param requestUrl              the URL to make the request at
     * @param client                  the client that can make requests
     * @param requestOptions the options for this request
     */
    public SingleRequest(final String requestUrl,
                         final ServiceClient client,
                         final List<? extends RequestOption> requestOptions) {
        // All state and behavior come from ReferenceRequestBase.
        super(requestUrl, client, requestOptions);
    }

}
