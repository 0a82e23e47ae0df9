package unnamed;

import com.microsoft.graph.requests.SoftwareOathAuthenticationMethodCollectionPage;
import com.microsoft.graph.requests.SoftwareOathAuthenticationMethodCollectionResponse;

import java.util.List;

/**
 * The class for the Software Oath Authentication Methods Collection Request Builder.
 */
public class OathAuthenticationMethodsCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for this collection of SoftwareOathAuthenticationMethod
     *
     * @param requestUrl     the request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public OathAuthenticationMethodsCollectionRequestBuilder(final String requestUrl, final ServiceClient client, final List<? extends RequestOption> requestOptions) {
        // The response and page classes select the software OATH types, while the last argument
        // names OathAuthenticationMethod as the request class.
        super(requestUrl, client, requestOptions, SoftwareOathAuthenticationMethodCollectionResponse.class, SoftwareOathAuthenticationMethodCollectionPage.class, OathAuthenticationMethod.class);
    }
}
