/*
 * Conversation collection request that passes its URL, client and options to
 * CollectionRequestBuilder2, along with ConversationCollectionResponse, ConversationCollectionPage
 * and ConversationRequest as class arguments.
 */
package unnamed;

import com.microsoft.graph.requests.ConversationCollectionPage;
import com.microsoft.graph.requests.ConversationCollectionResponse;

import java.util.List;

public class ConversationCollectionRequest extends CollectionRequestBuilder2 {
    public ConversationCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ConversationCollectionResponse.class, ConversationCollectionPage.class, ConversationRequest.class);
    }
}
