/*
 * Builds delta-collection requests for administrative units by handing the shared delta base
 * builder the URL, client and options, plus the response, page and request classes to use.
 */
package unnamed;

import com.microsoft.graph.requests.AdministrativeUnitDeltaCollectionPage;
import com.microsoft.graph.requests.AdministrativeUnitDeltaCollectionResponse;

import java.util.List;

public class AdminUnitDeltaRequestBuilder extends DeltaCollectionRequestBuilderBase {

	public AdminUnitDeltaRequestBuilder(String requestUrl, GraphClient client, List<? extends FieldDescriptor> options) {
		super(requestUrl, client, options, AdministrativeUnitDeltaCollectionResponse.class, AdministrativeUnitDeltaCollectionPage.class, AdminUnitDeltaCollectionRequest.class);
	}
}
