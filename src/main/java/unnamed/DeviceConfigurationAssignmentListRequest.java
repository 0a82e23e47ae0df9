/*
 * Collection request builder for device configuration assignments; it forwards the URL template,
 * client and options to its superclass together with the Graph SDK response and page classes and
 * TypedSelectRequest.
 */
package unnamed;

import com.microsoft.graph.requests.DeviceConfigurationAssignmentCollectionPage;
import com.microsoft.graph.requests.DeviceConfigurationAssignmentCollectionResponse;

import java.util.List;

public class DeviceConfigurationAssignmentListRequest extends CollectionRequestBuilder2 {
    public DeviceConfigurationAssignmentListRequest(String urlTemplate, RequestClient client, List<? extends FieldDescriptor> list) {
        super(urlTemplate, client, list, DeviceConfigurationAssignmentCollectionResponse.class, DeviceConfigurationAssignmentCollectionPage.class, TypedSelectRequest.class);
    }
}
