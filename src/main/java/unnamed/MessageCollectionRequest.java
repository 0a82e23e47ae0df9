/*
 * Binds a request URL, a client and options to the message collection types, handing the response,
 * page and builder classes to the generic collection base.
 */
package unnamed;

import com.microsoft.graph.requests.MessageCollectionPage;
import com.microsoft.graph.requests.MessageCollectionResponse;

import java.util.List;

public class MessageCollectionRequest extends CollectionRequestBuilder2 {
    public MessageCollectionRequest(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options, MessageCollectionResponse.class, MessageCollectionPage.class, MessageCollectionRequestBuilder.class);
    }
}
