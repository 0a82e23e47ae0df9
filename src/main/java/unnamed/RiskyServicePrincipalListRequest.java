/*
 * Collection request for riskyServicePrincipal items. It hands CollectionRequestBase its URL,
 * client and options, along with the response, page and request builder classes the base works
 * with.
 */
package unnamed;

import com.microsoft.graph.requests.RiskyServicePrincipalCollectionPage;
import com.microsoft.graph.requests.RiskyServicePrincipalCollectionResponse;

import java.util.List;

/**
 *    The request class for the riskyServicePrincipal collection
 */
public class RiskyServicePrincipalListRequest extends CollectionRequestBase {
	public RiskyServicePrincipalListRequest(String requestUrl, RequestClient client, List<? extends FieldDescriptor> requestOptions) {
		super(requestUrl, client, requestOptions, RiskyServicePrincipalCollectionResponse.class, RiskyServicePrincipalCollectionPage.class, RiskyServicePrincipalListRequestBuilder.class);
	}
}
