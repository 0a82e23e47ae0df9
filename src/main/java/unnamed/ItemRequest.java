/*
 * Request type that passes its URL, client and options unchanged to GraphRequestBase and adds
 * nothing else.
 */
package unnamed;

import java.util.List;

public class ItemRequest extends GraphRequestBase {
    public ItemRequest(String requestUrl, GraphClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
