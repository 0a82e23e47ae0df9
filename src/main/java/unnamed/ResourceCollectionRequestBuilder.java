/*
 * Request builder that passes the URL, client and options to BaseDescriptor with
 * ResourceEntityRequest and ResourceRequest as its request classes.
 */
package unnamed;

import java.util.List;

public class ResourceCollectionRequestBuilder extends BaseDescriptor {
    public ResourceCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ResourceEntityRequest.class, ResourceRequest.class);
    }
}
