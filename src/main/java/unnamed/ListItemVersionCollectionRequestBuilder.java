/*
 * Builds list item version collection requests by forwarding the URL, client and options to
 * CollectionRequestBuilder2 with the Microsoft Graph response and page classes and
 * GenericCollectionRequestBuilder2 as its class arguments.
 */
package unnamed;

import com.microsoft.graph.requests.ListItemVersionCollectionPage;
import com.microsoft.graph.requests.ListItemVersionCollectionResponse;

import java.util.List;

public class ListItemVersionCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public ListItemVersionCollectionRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ListItemVersionCollectionResponse.class, ListItemVersionCollectionPage.class, GenericCollectionRequestBuilder2.class);
    }
}
