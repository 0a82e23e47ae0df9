package unnamed;

import com.microsoft.graph.requests.UserGetManagedAppPoliciesCollectionPage;
import com.microsoft.graph.requests.UserGetManagedAppPoliciesCollectionResponse;

import java.util.List;

/**
 * The type Managed App Policies Collection Request Builder.
 */
public class ManagedAppPoliciesRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * Instantiates a new ManagedAppPoliciesRequestBuilder.
     *
     * @param requestUrl The URL for the list of items
     * @param client     The client instance for requests
     * @param options    Options for the request
     */
    public ManagedAppPoliciesRequestBuilder(final String requestUrl,
                                            final GraphClient client,
                                            final List<? extends RequestOption> options) {
        // Binds the collection response, page and request types that this builder produces.
        super(requestUrl, client, options, UserGetManagedAppPoliciesCollectionResponse.class,
                UserGetManagedAppPoliciesCollectionPage.class, ManagedAppPoliciesRequest.class);
    }
}
