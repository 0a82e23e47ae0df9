/*
 * Subclass of SchemaBase that adds no logic and only fixes CollectionRequestBuilder6 and
 * DynamicItemRequestBuilder as the classes passed along with the URL, client and options.
 */
package unnamed;

import java.util.List;

public class DynamicRequestBuilder extends SchemaBase {
    public DynamicRequestBuilder(final String requestUrl,
                                          final ServiceClient client,
                                          final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, CollectionRequestBuilder6.class, DynamicItemRequestBuilder.class);
    }
}
