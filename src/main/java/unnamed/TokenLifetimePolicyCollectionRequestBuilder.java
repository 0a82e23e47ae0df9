package unnamed;

import com.microsoft.graph.requests.TokenLifetimePolicyCollectionResponse;
import com.microsoft.graph.requests.TokenLifetimePolicyCollectionWithReferencesPage;

import java.util.List;

/**
 * The class for the Token Lifetime Policy Collection Request Builder.
 */
public class TokenLifetimePolicyCollectionRequestBuilder extends BaseRequestBuilder {

    /**
     * The request builder for the Token Lifetime Policy collection
     *
     * @param requestUrl The request URL
     * @param client     The service client
     * @param requestOptions the options for the request
     */
    public TokenLifetimePolicyCollectionRequestBuilder(final String requestUrl, final IBaseClient client, final List<? extends Option> requestOptions) {
        // The last two class arguments are the page type for collection results and the builder
        // type used for items.
        super(requestUrl, client, requestOptions, TokenLifetimePolicyCollectionResponse.class, TokenLifetimePolicyCollectionWithReferencesPage.class, uja.class);
    }
}
