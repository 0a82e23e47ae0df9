package unnamed;

import java.util.List;

/**
 * Adds nothing to RequestBase: it only forwards the URL, client and options.
 */
public class SimpleRequestBuilder3 extends RequestBase {

    /**
     * Constructs a request with URL, client and options
     * @param requestUrl    the request URL
     * @param client        the client
     * @param requestOptions the options for this request
     */
    public SimpleRequestBuilder3(final String requestUrl, final BaseClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }

}
