package unnamed;

import com.microsoft.graph.requests.IdentityProviderBaseCollectionPage;
import com.microsoft.graph.requests.IdentityProviderBaseCollectionResponse;

import java.util.List;

/**
 * Identity Provider Base Collection Request.
 */
public class IdentityProviderBaseCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for IdentityProviderBase
     *
     * @param requestUrl     The request URL
     * @param client         The service client
     * @param requestOptions The options for this request
     */
    public IdentityProviderBaseCollectionRequest(final String requestUrl, final RequestClient client, final List<? extends RequestOption> requestOptions) {
        // Hands the base request the identity provider response and page classes, together with
        // UserCollectionRequestBuilder2 as the builder class for this collection.
        super(requestUrl, client, requestOptions, IdentityProviderBaseCollectionResponse.class, IdentityProviderBaseCollectionPage.class, UserCollectionRequestBuilder2.class);
    }
}
