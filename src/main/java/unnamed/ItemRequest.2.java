/*
 * A request type built from a URL, a client and options; RequestBase handles all of it.
 */
package unnamed;

import java.util.List;

public class ItemRequest extends RequestBase {
    public ItemRequest(String requestUrl, RequestClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options);
    }
}
