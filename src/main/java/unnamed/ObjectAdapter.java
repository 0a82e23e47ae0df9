/*
 * A request type built from a URL, a client and options, with all behaviour inherited from
 * RequestBase.
 */
package unnamed;

import java.util.List;

public class ObjectAdapter extends RequestBase {
    public ObjectAdapter(String requestUrl, RequestClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options);
    }
}
