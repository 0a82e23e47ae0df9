/*
 * A collection request that passes its URL, client and options to the base descriptor together
 * with its fixed response and page classes.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequest3 extends BaseDescriptor {
    public ItemCollectionRequest3(final String requestUrl, final ServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ItemCollectionResponse3.class, ItemCollectionPage3.class);
    }
}
