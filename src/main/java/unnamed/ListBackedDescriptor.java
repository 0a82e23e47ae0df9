/*
 * A descriptor fixed to ItemType items and CollectionResponse responses; the name, client and
 * field list pass straight to BaseDescriptor.
 */
package unnamed;

import java.util.List;

public class ListBackedDescriptor extends BaseDescriptor {
    public ListBackedDescriptor(String name, RequestClient client, List<? extends FieldDescriptor> list) {
        super(name, client, list, ItemType.class, CollectionResponse.class);
    }
}
