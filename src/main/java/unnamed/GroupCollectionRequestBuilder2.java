/*
 * Specializes the generic collection request builder for groups. It passes the request URL, client
 * and options straight through, together with the GroupCollectionResponse, GroupCollectionPage and
 * GroupCollectionRequestImpl class objects.
 */
package unnamed;

import com.microsoft.graph.requests.GroupCollectionPage;
import com.microsoft.graph.requests.GroupCollectionResponse;

import java.util.List;

public class GroupCollectionRequestBuilder2 extends CollectionRequestBuilder2 {
    public GroupCollectionRequestBuilder2(String requestUrl, GraphClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options, GroupCollectionResponse.class, GroupCollectionPage.class, GroupCollectionRequestImpl.class);
    }
}
