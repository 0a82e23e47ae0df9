/*
 * Forwards the URL, client and options to BaseDescriptor along with BatchResponse and
 * ApprovalCollectionRequest as its two class arguments.
 */
package unnamed;

import java.util.List;

public class BatchRequestBuilder extends BaseDescriptor {
    public BatchRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, BatchResponse.class, ApprovalCollectionRequest.class);
    }
}
