package unnamed;

import java.util.List;

/**
 * Passes the URL, client and options straight to the base request.
 */
public class ItemRequestBuilder extends BaseRequest {

    public ItemRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
