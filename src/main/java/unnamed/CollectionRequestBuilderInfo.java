/*
 * Forwards method, client and options to BaseDescriptor, binding CollectionResponseType and
 * CollectionPageType as its two class arguments.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilderInfo extends BaseDescriptor {
    public CollectionRequestBuilderInfo(final String method, final GraphServiceClient client, final List<? extends FieldDescriptor> options) {
        super(method, client, options, CollectionResponseType.class, CollectionPageType.class);
    }
}
