/*
 * Request builder for the device compliance policy collection. It hands the URL, client and
 * options to CollectionRequestBuilder2, together with the classes of the collection response, the
 * collection page and the per-item request builder.
 */
package unnamed;

import com.microsoft.graph.requests.DeviceCompliancePolicyCollectionPage;
import com.microsoft.graph.requests.DeviceCompliancePolicyCollectionResponse;

import java.util.List;

public class DeviceCompliancePolicyCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public DeviceCompliancePolicyCollectionRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, DeviceCompliancePolicyCollectionResponse.class, DeviceCompliancePolicyCollectionPage.class, DeviceCompliancePolicyRequestBuilder.class);
    }
}
