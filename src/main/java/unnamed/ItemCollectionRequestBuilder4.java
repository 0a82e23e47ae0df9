/*
 * Passes the string, client and options to BaseDescriptor, fixing ItemCollectionResponse and
 * ItemCollectionPage as the response and page types.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequestBuilder4 extends BaseDescriptor
{
    public ItemCollectionRequestBuilder4(final String s, final GraphServiceClient graphServiceClient, final List<? extends FieldDescriptor> list) {
        super(s, graphServiceClient, list, ItemCollectionResponse.class, ItemCollectionPage.class);
    }
}
