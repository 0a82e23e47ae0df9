/*
 * Binds a collection request to its fixed result types. The constructor forwards the URL, client
 * and options unchanged and adds DeviceComplianceUserStatusCollectionResponse,
 * DeviceComplianceUserStatusCollectionPage and AltFeatureCardItem as the classes the base builder
 * works with.
 */
package unnamed;

import com.microsoft.graph.requests.DeviceComplianceUserStatusCollectionPage;
import com.microsoft.graph.requests.DeviceComplianceUserStatusCollectionResponse;

import java.util.List;

/**
 * Request for the DeviceComplianceUserStatus collection.
 */
public class DeviceComplianceUserStatusCollectionRequest extends CollectionRequestBuilder2 {

    public DeviceComplianceUserStatusCollectionRequest(final String requestUrl, final ApiClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, DeviceComplianceUserStatusCollectionResponse.class, DeviceComplianceUserStatusCollectionPage.class, AltFeatureCardItem.class);
    }
}
