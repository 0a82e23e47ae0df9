package unnamed;

import com.microsoft.graph.requests.AppManagementPolicyCollectionPage;
import com.microsoft.graph.requests.AppManagementPolicyCollectionResponse;

import java.util.List;

/**
 * Collection request for app management policies, fixing its response, page and builder classes.
 */
public class AppManagementPolicyCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * @param requestUrl     The URL for the request
     * @param client         The service reference for the request
     * @param requestOptions the options for requesting the request
     */
    public AppManagementPolicyCollectionRequest(final String requestUrl,
                                                final GraphClient client,
                                                final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, AppManagementPolicyCollectionResponse.class, AppManagementPolicyCollectionPage.class, AppManagementPolicyCollectionBuilder.class);
    }
}
