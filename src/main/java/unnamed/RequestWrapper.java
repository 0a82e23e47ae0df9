/*
 * A concrete BaseRequest that adds nothing of its own and passes the path, client and field list
 * straight to the superclass.
 */
package unnamed;

import java.util.List;

public class RequestWrapper extends BaseRequest {
    public RequestWrapper(final String path, final GraphServiceClient client, final List<? extends FieldDescriptor> list) {
        super(path, client, list);
    }
}
