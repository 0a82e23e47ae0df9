package unnamed;

import com.microsoft.graph.requests.Fido2AuthenticationMethodCollectionPage;
import com.microsoft.graph.requests.Fido2AuthenticationMethodCollectionRequestBuilder;
import com.microsoft.graph.requests.Fido2AuthenticationMethodCollectionResponse;

import java.util.List;

/**
 * Fido2 Authentication Method Collection Request.
 */
public class Fido2AuthenticationMethodCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for Fido2AuthenticationMethod
     *
     * @param requestUrl     The request URL
     * @param client         The service client
     * @param requestOptions The options for this request
     */
    public Fido2AuthenticationMethodCollectionRequest(final String requestUrl, final RequestClient client, final List<? extends RequestOption> requestOptions) {
        // Hands the base request the Fido2 authentication method response and page classes,
        // together with Fido2AuthenticationMethodCollectionRequestBuilder as the builder class for this collection.
        super(requestUrl, client, requestOptions, Fido2AuthenticationMethodCollectionResponse.class, Fido2AuthenticationMethodCollectionPage.class, Fido2AuthenticationMethodCollectionRequestBuilder.class);
    }
}
