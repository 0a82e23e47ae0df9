/*
 * Request type that passes its URL, client and options unchanged to BaseRequest.
 */
package unnamed;

import java.util.List;

public class ItemListRequestBuilder2 extends BaseRequest {

    public ItemListRequestBuilder2(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }

}
