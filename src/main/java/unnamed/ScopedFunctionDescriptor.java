/*
 * Hands the URL, client and options unchanged to the request base constructor.
 */
package unnamed;

import java.util.List;

public class ScopedFunctionDescriptor extends RequestBase {
    public ScopedFunctionDescriptor(String requestUrl, RequestClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options);
    }
}
