/*
 * Collection request that binds the request URL, client and options to the SimpleChunkSource
 * response and ItemCollectionPage2 page types.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequest2 extends BaseDescriptor {
    public ItemCollectionRequest2(final String requestUrl, final GraphClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, SimpleChunkSource.class, ItemCollectionPage2.class);
    }
}
