/*
 * Request that passes its URL, client and options straight to BaseRequest and adds no behaviour.
 */
package unnamed;

import java.util.List;

public class SimpleFilterRequest extends BaseRequest {
    public SimpleFilterRequest(String requestUrl, GraphServiceClient client, List<? extends Option> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
