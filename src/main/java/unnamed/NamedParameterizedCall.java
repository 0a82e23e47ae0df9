/*
 * Subclass of oo0 that forwards a URL, a zz4 client and qg7 options unchanged.
 */
package unnamed;

import java.util.List;

public class NamedParameterizedCall extends oo0 {
    public NamedParameterizedCall(final String requestUrlWithoutParamArrays, final zz4 client, final List<? extends qg7> requestOptions) {
        super(requestUrlWithoutParamArrays, client, requestOptions);
    }

}
