package unnamed;

import com.microsoft.graph.requests.ManagedDeviceMobileAppConfigurationAssignmentCollectionPage;
import com.microsoft.graph.requests.ManagedDeviceMobileAppConfigurationAssignmentCollectionResponse;

import java.util.List;

/**
 * The class for the ManagedDeviceMobileAppConfigurationAssignment Collection Request Builder.
 */
public class ManagedDeviceMobileAppConfigurationAssignmentCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the ManagedDeviceMobileAppConfigurationAssignment collection
     *
     * @param requestUrl the request URL
     * @param client     the service client
     * @param requestOptions the options for this request
     */
    public ManagedDeviceMobileAppConfigurationAssignmentCollectionRequestBuilder(String requestUrl, ServiceClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, ManagedDeviceMobileAppConfigurationAssignmentCollectionResponse.class, ManagedDeviceMobileAppConfigurationAssignmentCollectionPage.class, ManagedDeviceMobileAppConfigurationAssignmentCollectionRequest.class);
    }
}
