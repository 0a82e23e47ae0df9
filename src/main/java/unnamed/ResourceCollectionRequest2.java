/*
 * Collection request for resources. The constructor forwards URL, client and options to
 * BaseDescriptor along with the resource request and collection request builder classes.
 */
package unnamed;

import java.util.List;

public class ResourceCollectionRequest2 extends BaseDescriptor {
    public ResourceCollectionRequest2(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options, ResourceRequestBuilder.class, ResourceCollectionRequestBuilder.class);
    }
}
