/*
 * Request builder that passes its own class and the DeviceAssignCollectionSpec class to its base,
 * so that pages built from a list come back typed as DeviceAssignCollectionSpec.
 */
package unnamed;

import java.util.List;

public class CachedFilterGroup extends SchemaBase {
    public CachedFilterGroup(String url, GraphServiceClient client, List<? extends FieldDescriptor> options) {
        super(url, client, options, CachedFilterGroup.class, DeviceAssignCollectionSpec.class);
    }

    public CachedFilterGroup(String url, GraphServiceClient client, List<? extends FieldDescriptor> options, RequestExtras extras) {
        super(url, client, options, CachedFilterGroup.class, DeviceAssignCollectionSpec.class);
    }

    @Override
    public final CollectionRequestBuilder2 buildPage(List list) {
        DeviceAssignCollectionSpec deviceAssignCollectionSpec = (DeviceAssignCollectionSpec) super.buildPage(list);
        return deviceAssignCollectionSpec;
    }
}
