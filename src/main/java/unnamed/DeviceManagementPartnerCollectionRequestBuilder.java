package unnamed;

import com.microsoft.graph.requests.DeviceManagementPartnerCollectionPage;
import com.microsoft.graph.requests.DeviceManagementPartnerCollectionResponse;

import java.util.List;

/**
 * The class for the Device Management Partner Collection Request Builder.
 */
public class DeviceManagementPartnerCollectionRequestBuilder extends BaseCollectionRequestBuilder {

    /**
     * The request builder for the Device Management Partner
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public DeviceManagementPartnerCollectionRequestBuilder(final String requestUrl, final BaseClient client, final List<? extends RequestOption> requestOptions) {
        // The response class, page class and typed request class passed here decide how results of
        // this collection are deserialized and paged.
        super(requestUrl, client, requestOptions, DeviceManagementPartnerCollectionResponse.class, DeviceManagementPartnerCollectionPage.class, TypedRequestAlt.class);
    }
}
