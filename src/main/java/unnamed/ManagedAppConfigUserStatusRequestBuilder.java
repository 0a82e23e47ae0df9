/*
 * Binds the generic collection request builder to managed device mobile app configuration
 * user-status requests.
 */
package unnamed;

import com.microsoft.graph.requests.ManagedDeviceMobileAppConfigurationUserStatusCollectionPage;
import com.microsoft.graph.requests.ManagedDeviceMobileAppConfigurationUserStatusCollectionResponse;

import java.util.List;

public class ManagedAppConfigUserStatusRequestBuilder extends CollectionRequestBuilder2 {
	public ManagedAppConfigUserStatusRequestBuilder(String requestUrl, final ServiceClient client,
                                                    final List<? extends FieldDescriptor> requestOptions) {
		// Passes the URL, client and options on, together with the collection response, page and
		// request classes that CollectionRequestBuilder2 receives for this resource.
		super(requestUrl, client, requestOptions, ManagedDeviceMobileAppConfigurationUserStatusCollectionResponse.class, ManagedDeviceMobileAppConfigurationUserStatusCollectionPage.class, ManagedAppConfigUserStatusCollectionRequest.class);
	}
}
