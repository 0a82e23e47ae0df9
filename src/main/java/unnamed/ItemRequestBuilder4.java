/*
 * A request that forwards its URL, client and options unchanged to BaseRequest and adds nothing
 * else.
 */
package unnamed;

import java.util.List;

public class ItemRequestBuilder4 extends BaseRequest {
    public ItemRequestBuilder4(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options);
    }
}
