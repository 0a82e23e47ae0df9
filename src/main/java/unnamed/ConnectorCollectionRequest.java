package unnamed;

import java.util.List;

/**
 * Adds nothing to ApiRequestBase; the URL, client and options are passed through unchanged.
 */
public class ConnectorCollectionRequest extends ApiRequestBase {

    /**
     * The request for this collection request
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public ConnectorCollectionRequest(final String requestUrl, final ApiClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
