/*
 * Builds a Graph collection request by passing the base class its entity builder and collection
 * request types.
 */
package unnamed;

import java.util.List;

public class GraphCollectionRequest2
extends BaseDescriptor {
    public GraphCollectionRequest2(String url, RequestClient requestClient, List<? extends RequestOption> options) {
        super(url, requestClient, options, EntityRequestBuilder.class, EntityCollectionRequest.class);
    }
}
