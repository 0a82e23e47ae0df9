/*
 * Request type that passes the URL, client and options straight to BaseRequest and adds nothing.
 */
package unnamed;

import java.util.List;

public class TypedSpec extends BaseRequest {
    public TypedSpec(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options);
    }
}
