package unnamed;

import java.util.List;

/**
 * Request builder for a resource collection.
 */
public class ResourceCollectionRequestBuilder2 extends BaseDescriptor {

    /**
     * The base request builder for collections of resource
     *
     * @param requestUrl     The request URL
     * @param client         The service client
     * @param requestOptions The options for this request
     */
    public ResourceCollectionRequestBuilder2(final String requestUrl, final ServiceClient client, final List<? extends RequestOptionEntry> requestOptions) {
        // Supplies the per-item builder and collection request types to the base. No state or
        // behaviour is added here.
        super(requestUrl, client, requestOptions, ResourceItemRequestBuilder.class, ResourceCollectionRequest.class);
    }
}
