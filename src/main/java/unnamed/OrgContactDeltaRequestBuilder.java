/*
 * Delta request builder for organisational contacts. It only forwards the URL, client and options
 * to DeltaRequestBuilderBase, together with the delta response, page and request classes for that
 * contact type.
 */
package unnamed;

import com.microsoft.graph.requests.OrgContactDeltaCollectionPage;
import com.microsoft.graph.requests.OrgContactDeltaCollectionResponse;

import java.util.List;

public class OrgContactDeltaRequestBuilder extends DeltaRequestBuilderBase {

    public OrgContactDeltaRequestBuilder(final String requestUrl, final ServiceClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, OrgContactDeltaCollectionResponse.class, OrgContactDeltaCollectionPage.class, OrgContactDeltaRequest.class);
    }
}
