/*
 * Forwards its string, client and field list to CollectionRequestBuilder2, together with the fixed
 * WindowsInformationProtectionPolicyCollection response and page classes and the
 * WipPolicyCollectionBuilder class.
 */
package unnamed;

import com.microsoft.graph.requests.WindowsInformationProtectionPolicyCollectionPage;
import com.microsoft.graph.requests.WindowsInformationProtectionPolicyCollectionResponse;

import java.util.List;

public class WipPolicyCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public WipPolicyCollectionRequestBuilder(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list, WindowsInformationProtectionPolicyCollectionResponse.class, WindowsInformationProtectionPolicyCollectionPage.class, WipPolicyCollectionBuilder.class);
    }
}
