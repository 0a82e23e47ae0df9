/*
 * Descriptor that forwards URL, client and options to BaseDescriptor, fixing
 * ListDescriptorResponse and ListDescriptorEntity as its response and entity classes.
 */
package unnamed;

import java.util.List;

public class ListDescriptor extends BaseDescriptor {
    public ListDescriptor(String requestUrl, BaseClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ListDescriptorResponse.class, ListDescriptorEntity.class);
    }
}
