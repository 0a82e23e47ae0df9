/*
 * Adds nothing to BaseRequest; the URL, client and option list go to its constructor unchanged.
 */
package unnamed;

import java.util.List;

public class ItemWithList extends BaseRequest {
    public ItemWithList(
            final String requestUrl,
            final RequestClient client,
            final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
	
}
