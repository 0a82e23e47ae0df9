/*
 * Adds nothing to its superclass, and the constructor passes all three arguments through
 * unchanged.
 */
package unnamed;

import java.util.List;

public class SecondaryRequestBase extends oo0 {
    public SecondaryRequestBase(String requestUrl, zz4 client, List<? extends RequestOption> options) {
        super(requestUrl, client, options);
    }
}
