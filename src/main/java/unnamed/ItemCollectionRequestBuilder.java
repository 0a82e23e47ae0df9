/*
 * Request builder for a collection of items; it passes its own class and ItemCollectionRequest's
 * class to SchemaBase, together with the string, client and field list.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequestBuilder extends SchemaBase {
    public ItemCollectionRequestBuilder(String str, zz4 client, List<? extends FieldDescriptor> list) {
        super(str, client, list, ItemCollectionRequestBuilder.class, ItemCollectionRequest.class);
    }

    public ItemCollectionRequestBuilder(String str, zz4 client, List<? extends FieldDescriptor> list, SiteListResponse siteListResponse) {
        super(str, client, list, ItemCollectionRequestBuilder.class, ItemCollectionRequest.class);
    }

    @Override
    public final CollectionRequestBuilder2 buildRequest(List list) {
        // The cast narrows the base's result to ItemCollectionRequest, the request class this
        // builder gave to its base.
        ItemCollectionRequest request = (ItemCollectionRequest) super.buildRequest(list);
        return request;
    }
}
