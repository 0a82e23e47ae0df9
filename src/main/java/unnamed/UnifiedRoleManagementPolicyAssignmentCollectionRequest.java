package unnamed;

import com.microsoft.graph.requests.UnifiedRoleManagementPolicyAssignmentCollectionPage;
import com.microsoft.graph.requests.UnifiedRoleManagementPolicyAssignmentCollectionResponse;

import java.util.List;

/**
 * The class for the Unified Role Management Policy Assignment Collection Request.
 */
public class UnifiedRoleManagementPolicyAssignmentCollectionRequest extends CollectionRequestBuilder {

    /**
     * Creates the request for the Unified Role Management Policy Assignment Collection.
     *
     * @param requestUrl     the request URL
     * @param client    the service client
     * @param requestOptions the options for this request
     */
    public UnifiedRoleManagementPolicyAssignmentCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends Option> requestOptions) {
        super(requestUrl, client, requestOptions, UnifiedRoleManagementPolicyAssignmentCollectionResponse.class, UnifiedRoleManagementPolicyAssignmentCollectionPage.class, UnifiedRoleManagementPolicyAssignmentCollectionRequestBuilder.class);
    }
}
