package unnamed;

import java.util.List;

/**
 * The class for the Filtered Collection Request Builder.
 */
public class FilteredCollectionRequestBuilder extends RequestBase {

    /**
     * The Filtered Collection Request Builder for this collection page
     *
     * @param requestUrl the request URL
     * @param client the client
     * @param requestOptions the options for this request
     */
    public FilteredCollectionRequestBuilder(
        final String requestUrl,
        final GraphServiceClient client,
        final List<? extends FieldDescriptor> requestOptions) {
        // Adds no state of its own. All three arguments go straight to the base request.
        super(requestUrl, client, requestOptions);
    }
}
