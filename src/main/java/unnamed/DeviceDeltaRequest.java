/*
 * Binds a collection request for the given URL, client and options to the device delta response,
 * page and builder classes, which the base class is handed.
 */
package unnamed;

import com.microsoft.graph.requests.DeviceDeltaCollectionPage;
import com.microsoft.graph.requests.DeviceDeltaCollectionResponse;

import java.util.List;

public class DeviceDeltaRequest extends CollectionRequestBase {

    public DeviceDeltaRequest(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptionDescriptors) {
        super(requestUrl, client, requestOptionDescriptors, DeviceDeltaCollectionResponse.class, DeviceDeltaCollectionPage.class, DeviceDeltaRequestBuilder.class);
    }
}
