/*
 * Passes the URL, client and options straight to the request base, adding no behavior.
 */
package unnamed;

import java.util.List;

public class MemberFunctionDescriptor extends RequestBase {
    public MemberFunctionDescriptor(String requestUrl, RequestClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options);
    }
}
