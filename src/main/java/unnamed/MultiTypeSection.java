/*
 * Passes name, client and fields to BaseDescriptor, fixing ItemView and ItemViewHolder2 as its
 * classes.
 */
package unnamed;

import java.util.List;

public class MultiTypeSection extends BaseDescriptor {
    public MultiTypeSection(String str, ServiceClient client, List<? extends FieldDescriptor> list) {
        super(str, client, list, ItemView.class, ItemViewHolder2.class);
    }
}
