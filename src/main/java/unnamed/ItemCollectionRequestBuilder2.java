package unnamed;

import java.util.List;

/**
 * Item collection request builder.
 */
public class ItemCollectionRequestBuilder2 extends BaseItemCollectionRequestBuilder {

    /**
     * The request builder for the item collection
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public ItemCollectionRequestBuilder2(final String requestUrl, final BaseClient client, final List<? extends RequestOption> requestOptions) {
        // Supplies the collection and single-item request classes this builder produces.
        super(requestUrl, client, requestOptions, ItemCollectionRequest2.class, ItemRequest2.class);
    }
}
