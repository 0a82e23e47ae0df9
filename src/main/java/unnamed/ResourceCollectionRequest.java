/*
 * Request that gives BaseDescriptor its URL, client and options along with ItemRequestBuilder and
 * ResourcePage as class arguments.
 */
package unnamed;

import java.util.List;

public class ResourceCollectionRequest extends BaseDescriptor {
    public ResourceCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ItemRequestBuilder.class, ResourcePage.class);
    }
}
