/*
 * Request for the audit activity types collection; the constructor only hands the URL, client and
 * options to CollectionRequestBuilder2, together with the response class, the page class and
 * CategorizedTypedRequest.
 */
package unnamed;

import com.microsoft.graph.requests.AuditEventGetAuditActivityTypesCollectionPage;
import com.microsoft.graph.requests.AuditEventGetAuditActivityTypesCollectionResponse;

import java.util.List;

public class AuditEventGetAuditActivityTypesCollectionRequest extends CollectionRequestBuilder2 {
    public AuditEventGetAuditActivityTypesCollectionRequest(String url, GraphRequestClient client, List<? extends FieldDescriptor> options) {
        super(url, client, options, AuditEventGetAuditActivityTypesCollectionResponse.class, AuditEventGetAuditActivityTypesCollectionPage.class, CategorizedTypedRequest.class);
    }
}
