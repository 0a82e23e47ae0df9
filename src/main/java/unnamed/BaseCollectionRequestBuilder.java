package unnamed;

import java.util.List;

public class BaseCollectionRequestBuilder extends RequestBuilderBase {

    /**
     * Constructs the {@link BaseCollectionRequestBuilder}.
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for the request
     */
    public BaseCollectionRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends RequestOptionEntry> requestOptions) {
        // Adds nothing to RequestBuilderBase; the URL, client and options pass through unchanged.
        super(requestUrl, client, requestOptions);
    }
}
