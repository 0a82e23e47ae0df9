/*
 * Builder for a response collection; it registers the response request builder and collection
 * request types with its base.
 */
package unnamed;

import java.util.List;

public class ResponseCollectionRequestBuilder extends BaseDescriptor {
    public ResponseCollectionRequestBuilder(String str, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(str, graphClient, list, ResponseRequestBuilder.class, ResponseCollectionRequest.class);
    }
}
