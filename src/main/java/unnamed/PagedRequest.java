/*
 * Request type that hands its URL, client and options unchanged to BaseRequest.
 */
package unnamed;

import java.util.List;

public class PagedRequest extends BaseRequest {
    public PagedRequest(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
