package unnamed;

import com.microsoft.graph.requests.IosUpdateDeviceStatusCollectionPage;
import com.microsoft.graph.requests.IosUpdateDeviceStatusCollectionResponse;

import java.util.List;

/**
 * The class for the Ios Update Device Status Collection Request.
 */
public class IosUpdateDeviceStatusCollectionRequest extends hn0 {

    /**
     * The request for this class
     *
     * @param requestUrl     the request URL
     * @param queryInfo      the service client
     * @param requestOptions the options for this request
     */
    public IosUpdateDeviceStatusCollectionRequest(final String requestUrl, final RequestUrl queryInfo, final List<? extends RequestOption> requestOptions) {
        // The response, page and builder classes given here fix the types this collection request
        // produces.
        super(requestUrl, queryInfo, requestOptions, IosUpdateDeviceStatusCollectionResponse.class, IosUpdateDeviceStatusCollectionPage.class, IosUpdateDeviceStatusCollectionBuilder.class);
    }

}
