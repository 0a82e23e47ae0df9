/*
 * Adds no members of its own and forwards all three constructor arguments straight to the
 * superclass.
 */
package unnamed;

import java.util.List;

public class SecondaryRequestBaseC extends oo0 {
    public SecondaryRequestBaseC(String requestUrl, zz4 client, List<? extends RequestOption> options) {
        super(requestUrl, client, options);
    }
}
