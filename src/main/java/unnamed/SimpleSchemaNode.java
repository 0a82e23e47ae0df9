/*
 * Request type that adds nothing of its own, passing URL, client and options straight to
 * BaseRequest.
 */
package unnamed;

import java.util.List;

public class SimpleSchemaNode extends BaseRequest {

    /**
     * Constructs a new SimpleSchemaNode
     */
    public SimpleSchemaNode(
            final String requestUrl,
            final GraphServiceClient client,
            final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
