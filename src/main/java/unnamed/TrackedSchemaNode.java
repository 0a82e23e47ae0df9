/*
 * Descriptor that forwards URL, client and options to BaseDescriptor, fixing TrackedSchemaResponse
 * and TrackedSchemaCollectionPage as its two class arguments.
 */
package unnamed;

import java.util.List;

public class TrackedSchemaNode extends BaseDescriptor {

    /**
     * Constructs a new TrackedSchemaNode
     */
    public TrackedSchemaNode(
            final String requestUrl,
            final GraphServiceClient client,
            final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, TrackedSchemaResponse.class, TrackedSchemaCollectionPage.class);
    }
}
