package unnamed;

import java.util.List;

/**
 * Request bound to a URL and client, with per-request options passed to the base request.
 */
public class TypedPageList extends BaseRequest {

    /**
     * @param requestURL the request url
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public TypedPageList(final String requestURL, final BaseClient client, final List<? extends RequestOption> requestOptions) {
        super(requestURL, client, requestOptions);
    }
}
