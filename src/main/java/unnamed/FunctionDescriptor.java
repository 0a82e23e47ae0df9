/*
 * Subclass of oo0 that adds nothing; its constructor passes the URL, client and options straight
 * up.
 */
package unnamed;

import java.util.List;

public class FunctionDescriptor extends oo0 {

    public FunctionDescriptor(final String requestUrl, final zz4 client, final List<? extends qg7> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
