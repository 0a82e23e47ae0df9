/*
 * Collection request descriptor that passes ItemActivityCollectionPage and
 * ItemActivityCollectionRequest as the page and request classes to its base.
 */
package unnamed;

import java.util.List;

public class MultiTypeAdapterSpec extends BaseDescriptor {
    public MultiTypeAdapterSpec(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options, ItemActivityCollectionPage.class, ItemActivityCollectionRequest.class);
    }
}
