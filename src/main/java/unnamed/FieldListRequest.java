/*
 * Request type that passes its URL, client and descriptor list unchanged to BaseRequest.
 */
package unnamed;

import java.util.List;

public class FieldListRequest extends BaseRequest {

    public FieldListRequest(final String requestUrl, final RequestClient client,
            final List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options);
    }
}
