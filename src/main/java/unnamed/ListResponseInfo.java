/*
 * A request type that forwards its method, client and options unchanged to BaseRequest.
 */
package unnamed;

import java.util.List;

public class ListResponseInfo extends BaseRequest {
    public ListResponseInfo(final String method, final GraphServiceClient client, final List<? extends FieldDescriptor> options) {
        super(method, client, options);
    }
}
