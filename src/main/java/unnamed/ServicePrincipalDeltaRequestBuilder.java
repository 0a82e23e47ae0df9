/*
 * Builds delta requests for service principals. It forwards the URL, client and options to
 * DeltaRequestBase, together with the response, page and request classes the base should use.
 */
package unnamed;

import com.microsoft.graph.requests.ServicePrincipalDeltaCollectionPage;
import com.microsoft.graph.requests.ServicePrincipalDeltaCollectionResponse;

import java.util.List;

public class ServicePrincipalDeltaRequestBuilder extends DeltaRequestBase {
    public ServicePrincipalDeltaRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, ServicePrincipalDeltaCollectionResponse.class, ServicePrincipalDeltaCollectionPage.class, ServicePrincipalDeltaRequest.class);
    }
}
