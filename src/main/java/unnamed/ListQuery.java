/*
 * Request type that passes URL, client and options unchanged to BaseRequest.
 */
package unnamed;

import java.util.List;

public class ListQuery extends BaseRequest {
    public ListQuery(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
