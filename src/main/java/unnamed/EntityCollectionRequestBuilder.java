/*
 * Collection request builder that passes its URL, client and options to BaseDescriptor along with
 * TypedRequest3 and EntityItemRequestBuilder.
 */
package unnamed;

import java.util.List;

public class EntityCollectionRequestBuilder extends BaseDescriptor {

    public EntityCollectionRequestBuilder(final String requestUrl, final ServiceClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, TypedRequest3.class, EntityItemRequestBuilder.class);
    }
}
