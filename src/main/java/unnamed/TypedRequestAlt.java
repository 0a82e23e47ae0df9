package unnamed;

import java.util.List;

/**
 * Typed entity request whose result and page types are fixed to RequestAltResultType and
 * RequestAltPageType.
 */
public class TypedRequestAlt extends TypedEntityRequest {

    /**
     * The request for these options and the given URL
     *
     * @param requestUrl              the URL to make the request at
     * @param client                  the client that can make requests
     * @param requestOptions the options for this request
     */
    public TypedRequestAlt(final String requestUrl,
                           final ServiceClient client,
                           final List<? extends RequestOption> requestOptions) {
        // Fixes the result and page classes that responses from this request are mapped to.
        super(requestUrl, client, requestOptions, RequestAltResultType.class, RequestAltPageType.class);
    }

}
