/*
 * Passes a request URL, a client and an option list through to oo0 unchanged, adding nothing.
 */
package unnamed;

import java.util.List;

public class TypedItemList extends oo0 {
    public TypedItemList(String requestUrl, zz4 graphServiceClient, List<? extends qg7> requestOptions) {
        super(requestUrl, graphServiceClient, requestOptions);
    }
}
