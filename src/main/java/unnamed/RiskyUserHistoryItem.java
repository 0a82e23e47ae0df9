package unnamed;

import java.util.List;

/**
 * Collection request builder that ties the item request type to the collection request builder
 * type.
 */
public class RiskyUserHistoryItem extends BaseItemCollectionRequestBuilder {

    /**
     * The request builder for the RiskyUserHistoryItem
     *
     * @param requestUrl the request url
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public RiskyUserHistoryItem(final String requestUrl, final BaseClient client, final List<? extends RequestOption> requestOptions) {
        // The two class arguments tell the base builder which request and builder types to create.
        super(requestUrl, client, requestOptions,RiskyUserHistoryItemRequest.class,RiskyUserHistoryItemCollectionRequestBuilder.class);
    }
}
