/*
 * Collection request builder that passes its URL, client and options to BaseDescriptor along with
 * the request and item-builder classes it works with.
 */
package unnamed;

import java.util.List;

public class PairedCollectionBuilder extends BaseDescriptor {
    public PairedCollectionBuilder(final String requestUrl,
                                   final GraphClient client,
                                   final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, PairedCollectionRequest.class, PairedItemRequestBuilder.class);
    }
}
