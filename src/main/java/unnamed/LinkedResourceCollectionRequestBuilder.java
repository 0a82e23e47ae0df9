/*
 * Hands the URL, client and options to CollectionRequestBuilder2 together with the linked-resource
 * collection response, collection page and TypedRequest classes.
 */
package unnamed;

import com.microsoft.graph.requests.LinkedResourceCollectionPage;
import com.microsoft.graph.requests.LinkedResourceCollectionResponse;

import java.util.List;

public class LinkedResourceCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public LinkedResourceCollectionRequestBuilder(String requestUrl, BaseClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, LinkedResourceCollectionResponse.class, LinkedResourceCollectionPage.class, TypedRequest.class);
    }
}
