/*
 * Binds the Graph collection request machinery to app role assignments by handing the base class
 * the response, page and builder classes for that type, along with the request URL, client and
 * options.
 */
package unnamed;

import com.microsoft.graph.requests.AppRoleAssignmentCollectionPage;
import com.microsoft.graph.requests.AppRoleAssignmentCollectionResponse;

import java.util.List;

public class AppRoleAssignmentCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public AppRoleAssignmentCollectionRequestBuilder(String str, GraphServiceClient graphServiceClient, List<? extends RequestOption> list) {
        super(str, graphServiceClient, list, AppRoleAssignmentCollectionResponse.class, AppRoleAssignmentCollectionPage.class, com.microsoft.graph.requests.AppRoleAssignmentCollectionRequestBuilder.class);
    }
}
