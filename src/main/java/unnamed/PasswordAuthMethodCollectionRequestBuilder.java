package unnamed;

import com.microsoft.graph.requests.PasswordAuthenticationMethodCollectionPage;
import com.microsoft.graph.requests.PasswordAuthenticationMethodCollectionResponse;

import java.util.List;

/**
 * The class for the Password Authentication Method Collection Request Builder.
 */
public class PasswordAuthMethodCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the Password Authentication Method Collection
     *
     * @param requestUrl     The request URL
     * @param client         The service client
     * @param requestOptions The options for this request
     */
    public PasswordAuthMethodCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends RequestOption> requestOptions) {
        // Hands the collection response, page and per-item builder types to the base class, which
        // binds this builder to password authentication methods.
        super(requestUrl, client, requestOptions, PasswordAuthenticationMethodCollectionResponse.class, PasswordAuthenticationMethodCollectionPage.class, PasswordAuthMethodBuilder.class);
    }
}
