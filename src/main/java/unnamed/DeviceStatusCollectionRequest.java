package unnamed;

import java.util.List;

/**
 * The class for the Device Status Collection Request.
 */
public class DeviceStatusCollectionRequest extends BaseDescriptor {

    /**
     * The request for this class
     *
     * @param requestUrl     the request URL
     * @param queryInfo      the service client
     * @param requestOptions the options for this request
     */
    public DeviceStatusCollectionRequest(final String requestUrl, final RequestUrl queryInfo, final List<? extends RequestOption> requestOptions) {
        // Only forwards the URL, query info and options to the base descriptor.
        super(requestUrl, queryInfo, requestOptions);
    }

}
