/*
 * Configures a BaseDescriptor with its string, client and options plus the ListRequestBuilder4 and
 * ItemCollectionRequest3 classes.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequestBuilder3
extends BaseDescriptor {
    public ItemCollectionRequestBuilder3(String string, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(string, graphClient, list, ListRequestBuilder4.class, ItemCollectionRequest3.class);
    }
}
