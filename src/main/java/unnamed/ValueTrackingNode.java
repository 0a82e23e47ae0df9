/*
 * Node that forwards URL, client and options to SchemaBase, fixing ValueTrackingResponse and
 * OAuth2PermissionGrantCollectionRequestBuilder as its two class arguments.
 */
package unnamed;

import java.util.List;

public class ValueTrackingNode extends SchemaBase {

    /**
     * Constructs a new ValueTrackingNode
     */
    public ValueTrackingNode(
            final String requestUrl,
            final GraphServiceClient client,
            final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ValueTrackingResponse.class, OAuth2PermissionGrantCollectionRequestBuilder.class);
    }
}
