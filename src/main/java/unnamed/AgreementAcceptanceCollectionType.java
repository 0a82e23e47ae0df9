/*
 * Builds the collection request for agreement acceptances by forwarding the path string, client
 * and option list to CollectionRequestBuilder2, along with the response, page and request-builder
 * classes to use.
 */
package unnamed;

import com.microsoft.graph.requests.AgreementAcceptanceCollectionPage;
import com.microsoft.graph.requests.AgreementAcceptanceCollectionResponse;

import java.util.List;

public class AgreementAcceptanceCollectionType extends CollectionRequestBuilder2 {
    public AgreementAcceptanceCollectionType(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list, AgreementAcceptanceCollectionResponse.class, AgreementAcceptanceCollectionPage.class, AgreementAcceptanceCollectionRequestBuilder.class);
    }
}
