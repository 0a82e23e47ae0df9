/*
 * Request that gives BaseDescriptor its URL, client and options along with ItemResponse and
 * ItemPage as class arguments.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequest6 extends BaseDescriptor {
    public ItemCollectionRequest6(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ItemResponse.class, ItemPage.class);
    }
}
