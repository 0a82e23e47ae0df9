/*
 * Adds no behaviour; the constructor forwards the URL, client and options unchanged to the
 * superclass.
 */
package unnamed;

import java.util.List;

public class SecondaryRequestBaseB extends oo0 {
    public SecondaryRequestBaseB(String requestUrl, zz4 client, List<? extends RequestOption> options) {
        super(requestUrl, client, options);
    }
}
