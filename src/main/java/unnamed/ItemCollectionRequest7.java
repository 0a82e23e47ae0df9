/*
 * Collection request builder that registers itself and ItemCollectionPageRequest with the base
 * class, and narrows buildRequest's result to that page request type.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequest7
extends SchemaBase {
    public ItemCollectionRequest7(String url, RequestClient requestClient, List<? extends RequestOption> options) {
        super(url, requestClient, options, ItemCollectionRequest7.class, ItemCollectionPageRequest.class);
    }

    public ItemCollectionRequest7(String url, RequestClient requestClient, List<? extends RequestOption> options, ItemCollectionOptions requestOptions) {
        super(url, requestClient, options, ItemCollectionRequest7.class, ItemCollectionPageRequest.class);
    }

    @Override
    public final CollectionRequestBuilder2 buildRequest(List list) {
        // The cast throws ClassCastException if the base class builds any other request type.
        ItemCollectionPageRequest request = (ItemCollectionPageRequest)super.buildRequest(list);
        request.getClass();
        return request;
    }
}
