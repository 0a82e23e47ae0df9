package unnamed;

import java.util.List;

/**
 * The class for the Collection Page Request Builder.
 */
public class CollectionPageRequestBuilder extends BaseDescriptor {

    /**
     * Binds the item builder and collection request types used for paging.
     */
    public CollectionPageRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, PageItemRequestBuilder.class, PageCollectionRequest.class);
    }
}
