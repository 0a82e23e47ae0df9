/*
 * Typed collection request for Autopilot device identities: it only forwards its URL, client and
 * options to GraphCollectionRequest, along with the response, page and builder classes the base
 * uses for results and paging.
 */
package unnamed;

import com.microsoft.graph.requests.WindowsAutopilotDeviceIdentityCollectionPage;
import com.microsoft.graph.requests.WindowsAutopilotDeviceIdentityCollectionResponse;

import java.util.List;

public class AutopilotDeviceCollectionRequest extends GraphCollectionRequest {
    public AutopilotDeviceCollectionRequest(String requestUrl, GraphClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, WindowsAutopilotDeviceIdentityCollectionResponse.class,
                WindowsAutopilotDeviceIdentityCollectionPage.class, AutopilotDeviceCollectionRequestBuilder.class);
    }
}
