/*
 * Collection request builder for MDM Windows Information Protection policies that fixes which
 * types the generic builder uses.
 */
package unnamed;

import com.microsoft.graph.requests.MdmWindowsInformationProtectionPolicyCollectionPage;
import com.microsoft.graph.requests.MdmWindowsInformationProtectionPolicyCollectionResponse;

import java.util.List;

public class MdmPolicyCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public MdmPolicyCollectionRequestBuilder(String requestUrl, GraphClient client, List<? extends FieldDescriptor> requestOptions) {
        // Passes the URL, client and options through, together with the policy collection
        // response, page and CollectionRequest6 classes.
        super(requestUrl, client, requestOptions, MdmWindowsInformationProtectionPolicyCollectionResponse.class, MdmWindowsInformationProtectionPolicyCollectionPage.class, CollectionRequest6.class);
    }
}
