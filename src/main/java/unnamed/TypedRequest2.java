package unnamed;

import java.util.List;

/**
 * Typed entity request whose result and page types are fixed to Request2ResultType and
 * Request2PageType.
 */
public class TypedRequest2 extends TypedEntityRequest {

    /**
     * The request for these options and the given URL
     *
     * @param requestUrl              the URL to make the request at
     * @param client                  the client that can make requests
     * @param requestOptions the options for this request
     */
    public TypedRequest2(final String requestUrl,
                         final ServiceClient client,
                         final List<? extends RequestOption> requestOptions) {
        // Fixes the result class and the page class that responses are mapped to.
        super(requestUrl, client, requestOptions, Request2ResultType.class, Request2PageType.class);
    }

}
