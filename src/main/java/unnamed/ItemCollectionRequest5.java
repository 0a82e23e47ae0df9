/*
 * Request that only hands its URL, client and options to BaseDescriptor, along with the list and
 * contact request builder classes.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequest5 extends BaseDescriptor {

    public ItemCollectionRequest5(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, GraphRequestBuilderList.class, ContactCollectionRequestBuilder.class);
    }

}
