package unnamed;

import java.util.List;

/**
 * Collection request builder.
 */
public class CollectionRequestBuilder3 extends BaseItemCollectionRequestBuilder {

    /**
     * The request builder for the collection
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public CollectionRequestBuilder3(final String requestUrl, final BaseClient client, final List<? extends RequestOption> requestOptions) {
        // Supplies the collection and single-item request classes this builder produces.
        super(requestUrl, client, requestOptions, CollectionRequest3.class, ItemRequest3.class);
    }
}
