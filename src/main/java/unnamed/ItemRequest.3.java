package unnamed;

import java.util.List;

/**
 * Adds no behavior of its own; every argument passes unchanged to SimpleRequest.
 */
public class ItemRequest extends SimpleRequest {
    /**
     * Creates the request
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public ItemRequest(final String requestUrl, final RequestClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
