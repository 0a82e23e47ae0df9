package unnamed;

import com.microsoft.graph.requests.IdentityApiConnectorCollectionPage;
import com.microsoft.graph.requests.IdentityApiConnectorCollectionResponse;

import java.util.List;

/**
 * The class for the Identity Api Connector Collection Request.
 */
class ApiConnectorPageRequest extends PagedRequestBase {

    /**
    * The request builder for the Identity Api Connector Collection
    * @param requestUrl the request URL
    * @param client the service client
    * @param requestOptions the options
    */
    public ApiConnectorPageRequest(final String requestUrl, final ApiClient client, final List<? extends RequestOption> requestOptions) {
        // Fixes the response, page and builder classes the paged base works with. Only the URL,
        // client and options vary between instances.
        super(requestUrl, client, requestOptions, IdentityApiConnectorCollectionResponse.class, IdentityApiConnectorCollectionPage.class, ItemCollectionRequestBuilder2.class);
    }
}
