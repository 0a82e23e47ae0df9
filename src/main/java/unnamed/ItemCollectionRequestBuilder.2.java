package unnamed;

import java.util.List;

/**
 * The class for the Item Collection Request Builder.
 */
public class ItemCollectionRequestBuilder extends BaseDescriptor {

    /**
     * The request builder for the Item Collection
     *
     * @param requestUrl     the request URL
     * @param client     the service client
     * @param requestOptions the options for this request
     */
    public ItemCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends RequestOption> requestOptions) {
        // Only one page class is passed, unlike builders that also support pages with references.
        super(requestUrl, client, requestOptions, ItemCollectionResponse.class, ItemCollectionPage.class);
    }
}
