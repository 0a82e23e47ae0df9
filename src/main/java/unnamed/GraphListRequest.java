package unnamed;

import java.util.List;

/**
 * The Request for Graph List
 */
public class GraphListRequest extends GraphRequestBase {

    /**
     * The request for the Graph List Request
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public GraphListRequest(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        // Only stores the URL, client and options; everything else is left to the base class.
        super(requestUrl, client, requestOptions);
    }
}
