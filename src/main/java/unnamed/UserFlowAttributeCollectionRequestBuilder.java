/*
 * Collection request builder for identity user-flow attributes: it passes the string, client and
 * options to CollectionRequestBuilder2 together with the response class, the page class and the
 * per-item builder class.
 */
package unnamed;

import com.microsoft.graph.requests.IdentityUserFlowAttributeCollectionPage;
import com.microsoft.graph.requests.IdentityUserFlowAttributeCollectionResponse;

import java.util.List;

public class UserFlowAttributeCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public UserFlowAttributeCollectionRequestBuilder(String str, BaseClient iBaseClient, List<? extends RequestOption> list) {
        super(str, iBaseClient, list, IdentityUserFlowAttributeCollectionResponse.class, IdentityUserFlowAttributeCollectionPage.class, UserFlowAttributeRequestBuilder.class);
    }
}
