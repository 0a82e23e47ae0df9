/*
 * Request builder that gives BaseDescriptor its URL, client and options along with
 * ItemResponseBuilder and ItemPageBuilder as class arguments.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequestBuilder extends BaseDescriptor {
    public ItemCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ItemResponseBuilder.class, ItemPageBuilder.class);
    }
}
