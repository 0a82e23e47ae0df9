package unnamed;

import com.microsoft.graph.requests.AccessPackageResourceCollectionPage;
import com.microsoft.graph.requests.AccessPackageResourceCollectionResponse;

import java.util.List;

public class AccessPackageResourceListBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the AccessPackageResourceCollection
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public AccessPackageResourceListBuilder(final String requestUrl, final ServiceClient client, final List<? extends RequestOptionEntry> requestOptions) {
        // Binds the base collection builder to the access-package resource response, page and
        // request types. This subclass adds no state or behaviour.
        super(requestUrl, client, requestOptions, AccessPackageResourceCollectionResponse.class, AccessPackageResourceCollectionPage.class, AccessPackageResourceListRequest.class);
    }
}
