/*
 * Delta collection request for groups. It passes the URL, client and options to the delta base
 * class along with the group delta response, page and request-builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.GroupDeltaCollectionPage;
import com.microsoft.graph.requests.GroupDeltaCollectionResponse;

import java.util.List;

public class GroupDeltaCollectionRequest extends DeltaCollectionRequestBase {
    public GroupDeltaCollectionRequest(String requestUrl, ServiceClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options, GroupDeltaCollectionResponse.class, GroupDeltaCollectionPage.class, GroupDeltaRequestBuilder.class);
    }
}
