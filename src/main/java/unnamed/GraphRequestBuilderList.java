/*
 * Constructor-only BasicRequest subclass that forwards the URL, client and option list unchanged.
 */
package unnamed;

import java.util.List;

public class GraphRequestBuilderList extends BasicRequest
{
    public GraphRequestBuilderList(String requestUrl, RequestClient client, List<? extends ApiOption> list) {
        super(requestUrl, client, list);
    }
}
