/*
 * Collection request that binds a URL, client and options to the base, typed to the group
 * collection response and page classes.
 */
package unnamed;

import java.util.List;

public class GroupCollectionRequest extends BaseDescriptor {

    public GroupCollectionRequest(
            final String requestUrl,
            final GraphServiceClient client,
            final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, GroupCollectionResponse.class, GroupCollectionPage.class);
    }
}
