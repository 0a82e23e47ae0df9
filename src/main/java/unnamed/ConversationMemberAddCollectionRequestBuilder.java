/*
 * Collection request builder for conversation member additions. It hands the URL, client and
 * options to CollectionRequestBuilder2 with the matching response, page and per-item builder
 * classes, and adds nothing else.
 */
package unnamed;

import com.microsoft.graph.requests.ConversationMemberAddCollectionPage;
import com.microsoft.graph.requests.ConversationMemberAddCollectionResponse;

import java.util.List;

public class ConversationMemberAddCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public ConversationMemberAddCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ConversationMemberAddCollectionResponse.class, ConversationMemberAddCollectionPage.class, ConversationMemberAddRequestBuilder.class);
    }
}
