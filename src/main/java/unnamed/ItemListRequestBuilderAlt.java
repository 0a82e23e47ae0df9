/*
 * Request type that passes its URL, client and options unchanged to BaseRequest.
 */
package unnamed;

import java.util.List;

public class ItemListRequestBuilderAlt extends BaseRequest {

    public ItemListRequestBuilderAlt(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }

}
