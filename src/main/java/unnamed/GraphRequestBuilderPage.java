/*
 * Constructor-only BasicRequest subclass; URL, client and options pass straight to the superclass.
 */
package unnamed;

import java.util.List;

public class GraphRequestBuilderPage extends BasicRequest
{
    public GraphRequestBuilderPage(String requestUrl, RequestClient client, List<? extends ApiOption> list) {
        super(requestUrl, client, list);
    }
}
