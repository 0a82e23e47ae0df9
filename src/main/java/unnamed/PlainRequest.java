/*
 * Request that passes its URL, client and options straight to BaseRequest, adding nothing.
 */
package unnamed;

import java.util.List;

public class PlainRequest extends BaseRequest {
    public PlainRequest(String requestUrl, BaseClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
