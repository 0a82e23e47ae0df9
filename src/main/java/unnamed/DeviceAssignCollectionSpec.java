/*
 * Request builder for a Microsoft Graph collection of device configuration assignments. It
 * forwards the string, client and option list to its superclass, with the response, page and
 * per-item builder classes that type the results.
 */
package unnamed;

import com.microsoft.graph.requests.DeviceConfigurationAssignCollectionPage;
import com.microsoft.graph.requests.DeviceConfigurationAssignCollectionResponse;

import java.util.List;

public class DeviceAssignCollectionSpec extends CollectionRequestBuilder2
{
    public DeviceAssignCollectionSpec(final String s, final GraphServiceClient graphServiceClient, final List<? extends FieldDescriptor> list) {
        super(s, graphServiceClient, list, DeviceConfigurationAssignCollectionResponse.class, DeviceConfigurationAssignCollectionPage.class, DeviceAssignRequestBuilder.class);
    }
}
