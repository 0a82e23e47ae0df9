/*
 * Request builder that hands BaseDescriptor its URL, client and options together with the consent
 * item-builder and collection-request classes.
 */
package unnamed;

import java.util.List;

public class ConsentRequestBuilder extends BaseDescriptor {

    public ConsentRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ConsentItemRequestBuilder.class, ConsentCollectionRequest.class);
    }
}
