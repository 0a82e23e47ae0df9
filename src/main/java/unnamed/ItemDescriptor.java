/*
 * Descriptor that forwards URL, client and options to BaseDescriptor, fixing
 * ItemDescriptorResponse and ItemDescriptorEntity as its response and entity classes.
 */
package unnamed;

import java.util.List;

public class ItemDescriptor extends BaseDescriptor {
    public ItemDescriptor(String requestUrl, BaseClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ItemDescriptorResponse.class, ItemDescriptorEntity.class);
    }
}
