/*
 * Collection request that binds a URL, client and options to the base, typed to its item
 * collection response and page classes.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequest4 extends BaseDescriptor {

    public ItemCollectionRequest4(
            final String requestUrl,
            final GraphServiceClient client,
            final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ItemCollectionResponse4.class, ItemCollectionPage4.class);
    }
}
