/*
 * Descriptor that binds a path, a Graph client and options to the ManagedAppProtection collection
 * response and request builder classes.
 */
package unnamed;

import java.util.List;

public class TypedNavigationRoute extends BaseDescriptor {
    public TypedNavigationRoute(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list, ManagedAppProtectionCollectionResponse.class, ManagedAppProtectionCollectionRequestBuilder.class);
    }
}
