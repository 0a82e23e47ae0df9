/*
 * Collection request for device configurations. The constructor passes the URL, client and options
 * to CollectionRequestBuilder2, together with the response class, the collection page class and
 * the per-item request builder class for this resource.
 */
package unnamed;

import com.microsoft.graph.requests.DeviceConfigurationCollectionPage;
import com.microsoft.graph.requests.DeviceConfigurationCollectionResponse;

import java.util.List;

public class DeviceConfigurationCollectionRequest extends CollectionRequestBuilder2 {
    public DeviceConfigurationCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, DeviceConfigurationCollectionResponse.class, DeviceConfigurationCollectionPage.class, DeviceConfigurationRequestBuilder.class);
    }
}
