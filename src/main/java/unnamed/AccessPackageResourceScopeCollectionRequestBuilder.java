package unnamed;

import com.microsoft.graph.requests.AccessPackageResourceScopeCollectionPage;
import com.microsoft.graph.requests.AccessPackageResourceScopeCollectionResponse;

import java.util.List;

/**
 * The request builder for the collection page for AccessPackageResourceScope
 */
public class AccessPackageResourceScopeCollectionRequestBuilder extends CollectionRequestBuilder2 {
    /**
     * The request builder for the collection page for AccessPackageResourceScope
     *
     * @param requestUrl     the request URL
     * @param client      the service client
     * @param requestOptions the options for this request
     */
    public AccessPackageResourceScopeCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        // Pages are typed with the scope response and page classes, and each item uses
        // AccessPackageResourceScopeRequestBuilder.
        super(requestUrl, client, requestOptions, AccessPackageResourceScopeCollectionResponse.class, AccessPackageResourceScopeCollectionPage.class, AccessPackageResourceScopeRequestBuilder.class);
    }
}
