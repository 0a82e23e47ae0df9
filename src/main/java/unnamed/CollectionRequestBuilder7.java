/*
 * Request type that passes its URL, client and request options unchanged to BaseRequest and adds
 * nothing else.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilder7 extends BaseRequest {
    public CollectionRequestBuilder7(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
