package unnamed;

import com.microsoft.graph.requests.DeviceLogCollectionResponseCollectionPage;
import com.microsoft.graph.requests.DeviceLogCollectionResponseCollectionResponse;

import java.util.List;

/**
 * The request builder for the DeviceLogCollectionResponse collection
 */
public class DeviceLogCollectionRequestBuilder extends CollectionRequestBuilder2 {
    /**
     * The request builder for the DeviceLogCollectionResponse collection
     * @param requestUrl     The request URL
     * @param client         The service client
     * @param requestOptions The options for this request
     */
    public DeviceLogCollectionRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        // Supplies the response, page and request classes so the base builder can create typed
        // requests and wrap results in DeviceLogCollectionResponse pages.
        super(requestUrl, client, requestOptions, DeviceLogCollectionResponseCollectionResponse.class, DeviceLogCollectionResponseCollectionPage.class, DeviceLogCollectionRequest.class);
    }
}
