package unnamed;

import java.util.List;

/**
 * Base for collection request builders; it adds nothing beyond passing the URL, client and options
 * to the base request.
 */
public class GenericCollectionRequestBuilder extends ServiceRequestBase {

    /**
     * @param requestUrl     The URL for the request
     * @param client         The {@link RequestClient} for the request
     * @param requestOptions The list of {@link RequestOption} for the request
     */
    public GenericCollectionRequestBuilder(final String requestUrl,
                                             final RequestClient client,
                                             final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
