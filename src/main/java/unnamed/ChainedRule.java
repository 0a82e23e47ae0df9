/*
 * Request type that only forwards its endpoint, service client and request options to BaseRequest.
 */
package unnamed;

import java.util.List;

public class ChainedRule extends BaseRequest {
    public ChainedRule(String endpoint, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(endpoint, client, requestOptions);
    }
}
