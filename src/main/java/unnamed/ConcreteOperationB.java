/*
 * Request type that adds nothing to BaseRequest and passes its arguments straight through.
 */
package unnamed;

import java.util.List;

public class ConcreteOperationB extends BaseRequest {
    public ConcreteOperationB(final String baseUrl, final GraphServiceClient graphService, final List<? extends FieldDescriptor> requestOptions) {
        super(baseUrl, graphService, requestOptions);
    }
}
