/*
 * Collection request for resource namespaces; it passes its string, client and option list to the
 * base class along with the response, page and item builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.UnifiedRbacResourceNamespaceCollectionPage;
import com.microsoft.graph.requests.UnifiedRbacResourceNamespaceCollectionResponse;

import java.util.List;

public class RbacNamespaceCollectionRequest extends CollectionRequestBuilder2 {
    public RbacNamespaceCollectionRequest(String str, ServiceClient serviceClient, List<? extends FieldDescriptor> list) {
        super(str, serviceClient, list, UnifiedRbacResourceNamespaceCollectionResponse.class, UnifiedRbacResourceNamespaceCollectionPage.class, RbacNamespaceRequestBuilder.class);
    }
}
