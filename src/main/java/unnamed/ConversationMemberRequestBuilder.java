/*
 * Request builder that hands BaseDescriptor its URL, client and options together with the
 * conversation-member item-builder and collection-request classes.
 */
package unnamed;

import java.util.List;

public class ConversationMemberRequestBuilder extends BaseDescriptor {

    public ConversationMemberRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ConversationMemberItemRequestBuilder.class, ConversationMemberCollectionRequest.class);
    }
}
