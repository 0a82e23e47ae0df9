/*
 * Builds a collection request for app role assignments by passing its URLs, its options, and the
 * classes for its response, page and builder to BaseCollectionRequest.
 */
package unnamed;

import com.microsoft.graph.requests.AppRoleAssignmentCollectionPage;
import com.microsoft.graph.requests.AppRoleAssignmentCollectionRequestBuilder;
import com.microsoft.graph.requests.AppRoleAssignmentCollectionResponse;

import java.util.List;

public class AppRoleAssignmentCollectionRequest extends BaseCollectionRequest {
    /**
     * Both URL arguments and the options are passed to the superclass unchanged.
     */
    public AppRoleAssignmentCollectionRequest(String requestUrl, RequestUrl requestUrl2, List<? extends RequestOption> options) {
        super(requestUrl, requestUrl2, options, AppRoleAssignmentCollectionResponse.class, AppRoleAssignmentCollectionPage.class, AppRoleAssignmentCollectionRequestBuilder.class);
    }
}
