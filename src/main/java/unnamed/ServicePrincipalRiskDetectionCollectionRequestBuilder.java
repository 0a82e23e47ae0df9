/*
 * Builder for the service principal risk detection collection. It passes the URL, client and
 * options to BaseCollectionRequestBuilder along with this collection's response, page and request
 * classes.
 */
package unnamed;

import com.microsoft.graph.requests.ServicePrincipalRiskDetectionCollectionPage;
import com.microsoft.graph.requests.ServicePrincipalRiskDetectionCollectionResponse;

import java.util.List;

public class ServicePrincipalRiskDetectionCollectionRequestBuilder extends BaseCollectionRequestBuilder {

	public ServicePrincipalRiskDetectionCollectionRequestBuilder(final String requestUrl, final BaseClient client, final List<? extends Option> requestOptions) {
		super(requestUrl, client, requestOptions, ServicePrincipalRiskDetectionCollectionResponse.class, ServicePrincipalRiskDetectionCollectionPage.class, ServicePrincipalRiskDetectionCollectionRequest.class);
	}
}
