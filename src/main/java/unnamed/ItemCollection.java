/*
 * Request type that passes its URL, client and options unchanged to BaseRequest.
 */
package unnamed;

import java.util.List;

public class ItemCollection extends BaseRequest {
    public ItemCollection(String requestUrl, GraphServiceClient client, List<? extends RequestOption> list) {
        super(requestUrl, client, list);
    }
}
