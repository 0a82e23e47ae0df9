/*
 * Subclass of BaseDescriptor that adds no logic and only fixes GenericCollectionRequest and
 * GenericItemRequestBuilder as the classes passed along with the URL, client and options.
 */
package unnamed;

import java.util.List;

public class GenericCollectionRequestBuilder2 extends BaseDescriptor {

    public GenericCollectionRequestBuilder2(final String requestUrl,
                                          final ServiceClient client,
                                          final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, GenericCollectionRequest.class, GenericItemRequestBuilder.class);
    }
}
