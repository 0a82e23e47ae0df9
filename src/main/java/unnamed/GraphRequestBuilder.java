/*
 * Adds no behavior; forwards URL, client and option list to BasicRequest.
 */
package unnamed;

import java.util.List;

public class GraphRequestBuilder extends BasicRequest
{
    public GraphRequestBuilder(String requestUrl, RequestClient client, List<? extends ApiOption> list) {
        super(requestUrl, client, list);
    }
}
