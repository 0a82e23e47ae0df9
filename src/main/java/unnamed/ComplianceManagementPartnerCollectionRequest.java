/*
 * Collection request for compliance management partners. The constructor forwards the URL, client
 * and options to CollectionRequestBuilder2, together with the response, page and per-item request
 * builder classes for this resource.
 */
package unnamed;

import com.microsoft.graph.requests.ComplianceManagementPartnerCollectionPage;
import com.microsoft.graph.requests.ComplianceManagementPartnerCollectionResponse;

import java.util.List;

public class ComplianceManagementPartnerCollectionRequest extends CollectionRequestBuilder2 {
    public ComplianceManagementPartnerCollectionRequest(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ComplianceManagementPartnerCollectionResponse.class, ComplianceManagementPartnerCollectionPage.class, ComplianceManagementPartnerRequestBuilder.class);
    }
}
