/*
 * Collection request that passes its URL, client and options to BaseRequest unchanged and adds
 * nothing else.
 */
package unnamed;

import java.util.List;

public class BaseCollectionRequest extends BaseRequest {
    public BaseCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
