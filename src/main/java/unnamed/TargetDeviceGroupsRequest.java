/*
 * Collection request for target device groups that only forwards URL, client and options to
 * CollectionRequestBuilder2, with the collection-response, collection-page and builder class
 * tokens.
 */
package unnamed;

import com.microsoft.graph.requests.TargetDeviceGroupCollectionPage;
import com.microsoft.graph.requests.TargetDeviceGroupCollectionResponse;

import java.util.List;

public class TargetDeviceGroupsRequest extends CollectionRequestBuilder2
{
    public TargetDeviceGroupsRequest(String requestUrl, RequestClient client, List<? extends ApiOption> list) {
        super(requestUrl, client, list, TargetDeviceGroupCollectionResponse.class, TargetDeviceGroupCollectionPage.class, TargetDeviceGroupsBuilder.class);
    }
}
