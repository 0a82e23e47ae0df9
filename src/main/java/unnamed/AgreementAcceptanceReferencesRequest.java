/*
 * Defines the request for the references collection of agreement acceptances. The constructor
 * hands its string, client and field list to the base class, together with the collection
 * response, page and reference builder types it uses.
 */
package unnamed;

import com.microsoft.graph.requests.AgreementAcceptanceCollectionResponse;
import com.microsoft.graph.requests.AgreementAcceptanceCollectionWithReferencesPage;

import java.util.List;

public class AgreementAcceptanceReferencesRequest extends ReferencesCollectionRequestBase {
    public AgreementAcceptanceReferencesRequest(String str, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(str, graphClient, list, AgreementAcceptanceCollectionResponse.class, AgreementAcceptanceCollectionWithReferencesPage.class, AgreementAcceptanceRefBuilder.class);
    }
}
