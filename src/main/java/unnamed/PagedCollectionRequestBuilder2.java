package unnamed;

import java.util.List;

public class PagedCollectionRequestBuilder2 extends CollectionRequestBuilderBase {

    /**
     * Constructs the {@link PagedCollectionRequestBuilder2}.
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for the request
     */
    public PagedCollectionRequestBuilder2(final String requestUrl, final GraphClient client, final List<? extends RequestOptionEntry> requestOptions) {
        // Binds PagedItemsResponse and PagedItemsPage as the response and page types passed to the
        // base.
        super(requestUrl, client, requestOptions, PagedItemsResponse.class, PagedItemsPage.class);
    }
}
