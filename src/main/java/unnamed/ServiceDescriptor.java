/*
 * Describes a service by handing its name, client and field descriptors to the base, with fixed
 * generic and collection request builder types.
 */
package unnamed;

import java.util.List;

public class ServiceDescriptor extends BaseDescriptor {

    public ServiceDescriptor(String name, ServiceClient client,
                             List<? extends FieldDescriptor> fieldDescriptors) {
        super(name, client, fieldDescriptors, GenericRequestBuilder.class, CollectionRequestBuilder.class);
    }
}
