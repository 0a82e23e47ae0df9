package unnamed;

import com.microsoft.graph.requests.UnifiedRoleManagementPolicyCollectionPage;
import com.microsoft.graph.requests.UnifiedRoleManagementPolicyCollectionResponse;

import java.util.List;

/**
 * The class for the Role Management Policy Collection Request Builder.
 */
public class RoleManagementPolicyCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the Role Management Policy Collection
     *
     * @param requestUrl     the request URL
     * @param client  the service client
     * @param requestOptions the options for this request
     */
    public RoleManagementPolicyCollectionRequestBuilder(final String requestUrl,
                                                        final ServiceClient client,
                                                        final List<? extends FieldDescriptor> requestOptions) {
        // Ties the generic builder to the response, page and element types used to deserialize
        // each page.
        super(requestUrl, client, requestOptions, UnifiedRoleManagementPolicyCollectionResponse.class, UnifiedRoleManagementPolicyCollectionPage.class, RoleManagementPolicy.class);
    }
}
