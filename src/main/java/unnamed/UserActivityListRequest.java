/*
 * Collection request builder for user activities; it passes the Graph SDK response and page
 * classes and TypedQueryRequest to its superclass.
 */
package unnamed;

import com.microsoft.graph.requests.UserActivityCollectionPage;
import com.microsoft.graph.requests.UserActivityCollectionResponse;

import java.util.List;

public class UserActivityListRequest extends CollectionRequestBuilder2 {
    public UserActivityListRequest(String urlTemplate, RequestClient client, List<? extends FieldDescriptor> list) {
        super(urlTemplate, client, list, UserActivityCollectionResponse.class, UserActivityCollectionPage.class, TypedQueryRequest.class);
    }
}
