/*
 * Builds requests for a collection of unified RBAC resource actions. It hands the string, client
 * and options to the base builder together with the response, page and RbacResourceActionRequest
 * classes.
 */
package unnamed;

import com.microsoft.graph.requests.UnifiedRbacResourceActionCollectionPage;
import com.microsoft.graph.requests.UnifiedRbacResourceActionCollectionResponse;

import java.util.List;

public class UnifiedRbacResourceActionCollectionRequestBuilder extends CollectionRequestBuilder2
{
    public UnifiedRbacResourceActionCollectionRequestBuilder(final String s, final GraphClient graphClient, final List<? extends Option> list) {
        super(s, graphClient, list, UnifiedRbacResourceActionCollectionResponse.class, UnifiedRbacResourceActionCollectionPage.class, RbacResourceActionRequest.class);
    }
}
