/*
 * Forwards the URL, client and options to the request base with nothing added.
 */
package unnamed;

import java.util.List;

public class TypedFunctionDescriptor extends RequestBase {
    public TypedFunctionDescriptor(String requestUrl, RequestClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options);
    }
}
