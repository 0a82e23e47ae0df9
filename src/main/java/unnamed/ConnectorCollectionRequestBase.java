package unnamed;

import java.util.List;

/**
 * Adds nothing to ApiRequestBase; the URL, client and options are passed straight through.
 */
public class ConnectorCollectionRequestBase extends ApiRequestBase {

    /**
     * The request for this collection request
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public ConnectorCollectionRequestBase(final String requestUrl, final ApiClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
